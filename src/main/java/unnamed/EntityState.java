/*
 * Immutable Wire proto3 message holding at most one of three alternative entries: new, existing or
 * updated. Instances come only from the constructors, since newBuilder throws, and the shared
 * ADAPTER encodes them. Equality compares the unknown fields and all three entries. The hash is
 * computed once and then reused.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class EntityState
  extends Message
{
  public static final EntityStateAdapter ADAPTER = new EntityStateAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(EntityState.class), Syntax.PROTO_3, null);
  public final PresentNew presentNew;
  public final PresentExistingEntry presentexisting;
  public final PresentUpdatedEntry presentupdated;
  
  public EntityState(PresentNew presentNew, PresentExistingEntry presentExistingEntry, PresentUpdatedEntry presentupdated, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.presentNew = presentNew;
    this.presentexisting = presentExistingEntry;
    this.presentupdated = presentupdated;
    // Counts the non-null entries, so that two or more fail construction and a message never
    // carries more than one.
    if ((presentNew != null ? 1 : 0) + (presentExistingEntry != null ? 1 : 0) + (presentupdated != null ? 1 : 0) > 1) {
      Logger.illegalArgument("At most one of present_new, present_existing, present_updated may be non-null");
      throw null;
    }
  }
  
  // Each set bit of mask leaves the matching entry null.
  public EntityState(PresentNew presentNew, PresentExistingEntry presentExistingEntry, PresentUpdatedEntry presentupdated, int mask)
  {
    // For example, mask 5 (bits 1 and 4) keeps only presentExistingEntry, and the unknown fields
    // are always empty here.
    this((mask & 1) != 0 ? null : presentNew, (mask & 2) != 0 ? null : presentExistingEntry, (mask & 4) != 0 ? null : presentupdated, ByteString.EMPTY);
  }
  
  @Override
  public final Message.Builder newBuilder()
  {
    throw new UnsupportedOperationException("Builders are not used for EntityState");
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EntityState)) {
      return false;
    }
    EntityState other = (EntityState)o;
    return (Objects2.areEqual(unknownFields(), other.unknownFields())) && (Objects2.areEqual(presentNew, other.presentNew)) && (Objects2.areEqual(presentexisting, other.presentexisting)) && (Objects2.areEqual(presentupdated, other.presentupdated));
  }
  
  @Override
  public final int hashCode()
  {
    int result = hashCode;
    // Zero marks the cached hash as not yet computed, so a hash that happens to be zero is
    // recomputed on every call.
    if (result == 0)
    {
      int hash = unknownFields().hashCode() * 37;
      hash = (hash + (presentNew != null ? presentNew.hashCode() : 0)) * 37;
      hash = (hash + (presentexisting != null ? presentexisting.hashCode() : 0)) * 37;
      result = hash + (presentupdated != null ? presentupdated.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  @Override
  public final String toString()
  {
    // Only non-null entries appear, e.g. EntityState{present_updated=...} when just the updated
    // entry is set; with none set the braces are empty.
    ArrayList parts = new ArrayList();
    if (presentNew != null) {
      parts.add("present_new=" + presentNew);
    }
    if (presentexisting != null) {
      parts.add("present_existing=" + presentexisting);
    }
    if (presentupdated != null) {
      parts.add("present_updated=" + presentupdated);
    }
    return Collections2.joinToString(parts, ", ", "EntityState{", "}", null, 56);
  }
}
