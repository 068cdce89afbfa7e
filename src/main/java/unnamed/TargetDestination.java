/*
 * Wire proto3 message holding at most one of two destinations, a default target or a directory,
 * plus unknown fields. The constructor rejects the case where both are set. equals compares the
 * unknown fields and both destinations. hashCode caches its result in the inherited hashCode
 * field, and toString lists only the non-null destinations. Builders are not supported.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class TargetDestination extends Message
{
  public static final TargetDestinationAdapter DESCRIPTOR = new TargetDestinationAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(TargetDestination.class), Syntax.PROTO_3, null);

  public final DefaultDestinationProto defaultTarget;
  public final DirectoryDestinationProto directory;

  public TargetDestination(DefaultDestinationProto defaultTarget, DirectoryDestinationProto directory, ByteString unknownFields)
  {
    super(DESCRIPTOR, unknownFields);

    /* process */

    this.defaultTarget =
    defaultTarget;

    this.directory =
    directory;

    // Counts the non-null destinations. Both null gives 0 and one set gives 1, and both are
    // accepted; both set gives 2.
    int setCount =
    ( (this.defaultTarget != null) ? 1 : 0 ) +
    ( (this.directory     != null) ? 1 : 0 );

    /* the two destinations exclude each other */

    if (setCount > 1)
    {
        // Construction never completes when both destinations are set, even if failArgument were
        // to return, because of the throw that follows.
        Logger
        .failArgument("At most one of default, directory may be non-null");

        /* throw */

        throw null;
    }
  }

  public TargetDestination(DefaultDestinationProto defaultTarget, DirectoryDestinationProto directory, int mask)
  {
    // Bit 1 of mask drops the default target and bit 2 drops the directory; unknown fields are
    // always empty. Mask 3 gives a message with neither destination.
    this((mask & 1) != 0 ? null : defaultTarget, (mask & 2) != 0 ? null : directory, ByteString.EMPTY);
  }

  @Override
  public final Message.Builder newBuilder()
  {
    throw new UnsupportedOperationException("Builders are not used for TargetDestination");
  }

  @Override
  public final boolean
  equals(Object other)
  {
    /* counter-validator */

    if (other == ((Object)this))
    {
      /* return */

      return true;
    }

    /* counter-validator */

    if (!(other instanceof TargetDestination))
    {
      /* return */

      return false;
    }

    /* process */

    ByteString unknownFields =
    this.unknownFields();

    TargetDestination that =
    ((TargetDestination)(other));

    if (!Objects2.areEqual(unknownFields, that.unknownFields()))
    {
      return false;
    }

    if (!Objects2.areEqual(this.defaultTarget, that.defaultTarget))
    {
      return false;
    }

    if (!Objects2.areEqual(this.directory, that.directory))
    {
      return false;
    }

    /* return */

    return true;
  }

  @Override
  public final int
  hashCode()
  {
    /* prepare */

    int resultGroup =
    this.hashCode;

    // Zero means the hash has not been computed yet, so a message whose hash really is 0
    // recomputes it on every call.
    if (resultGroup != 0)
    {
      return resultGroup;
    }

    // Example: with unknown-field hash u, default hash d and no directory, the result is (u*37 +
    // d)*37.
    resultGroup =
    ( ( ((this.unknownFields().hashCode() * 37) + (( this.defaultTarget != null) ? this.defaultTarget.hashCode() : 0) ) * 37) +
    ( ( this.directory != null ) ? this.directory.hashCode() : 0 ) );

    this.hashCode = resultGroup;

    /* return */

    return resultGroup;
  }

  @Override
  public final String
  toString()
  {
    ArrayList parts = new ArrayList();

    if (this.defaultTarget != null)
    {
      /* prepare */

      DefaultDestinationProto defaultTarget =
      this.defaultTarget;

      parts.add
      (
          "default=" +
          defaultTarget
      );
    }

    if (this.directory != null)
    {
      /* prepare */

      DirectoryDestinationProto directory =
      this.directory;

      parts.add
      (
        "directory=" +
        directory
      );
    }

    // With only a directory set, this yields TargetEntityDestination{directory=...}; with neither
    // destination set, only the prefix and closing brace remain.
    return Collections2.joinToString
    (
      parts,
      ", ",
      "TargetEntityDestination{",
      "}",
      null,
      56
    );
  }
}
