/*
 * Models one command as a proto3 Wire message: a sequence id, a required source string, an
 * optional target UUID message, optional parameters and a creation timestamp. The shared ADAPTER
 * is built once in the static block and handed to the Message base constructor of every instance.
 * Equality compares unknown fields first and then each field in declaration order. hashCode is
 * computed once and cached in the base class field.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class Command extends Message {
    public static final CommandAdapter ADAPTER;
    public final long sequenceId;
    public final String source;
    public final UuidProto target;
    public final CommandParameters parameters;
    public final long created;

    static {
        KClass type = Reflection.getOrCreateKotlinClass(Command.class);
        final FieldEncoding encoding = FieldEncoding.LENGTH_DELIMITED;
        // The adapter is told that the message is length-delimited and uses proto3 syntax.
        CommandAdapter adapter = new CommandAdapter(encoding, type, Syntax.PROTO_3, null);

        ADAPTER = adapter;
    }

    public Command(final long sequenceId, final String source, final UuidProto target,
                   final CommandParameters parameters,
                   final long created, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Only source and unknownFields are forced non-null here; target and parameters may be
        // null, and equals, hashCode and toString each handle that case.
        source.getClass();
        unknownFields.getClass();
        this.sequenceId = sequenceId;
        this.source = source;
        this.target = target;
        this.parameters = parameters;
        this.created = created;
    }

    /**
     * Builders are not used for this message.
     */
    @Override
    public final Message.Builder newBuilder() {
        // Callers must use the constructor; asking for a builder always fails.
        throw new UnsupportedOperationException("Builders are not used for Command");
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof Command)) {
                return false;
            }
            final Command other = (Command) obj;
            if (!Objects2.areEqual(unknownFields(), other.unknownFields())) {
                return false;
            } else if (this.sequenceId != other.sequenceId) {
                return false;
            } else if (!Objects2.areEqual(this.source, other.source)) {
                return false;
            } else if (!Objects2.areEqual(this.target, other.target)) {
                return false;
            } else if (!Objects2.areEqual(this.parameters, other.parameters)) {
                return false;
            } else {
                return this.created == other.created;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A stored value of 0 means the hash is not yet computed, so a hash that really comes out
        // as 0 is recomputed on every call.
        int partialHashCode = this.hashCode;
        if (partialHashCode == 0) {
            int res = StringUtils.mixLongHash(unknownFields().hashCode() * 37, 37, this.sequenceId);
            res = FipsStatus.mixStringHash(this.source, res, 37);

            final UuidProto target = this.target;
            // A null target or null parameters adds 0 before the multiply by 37, so absent fields
            // still shift the result.
            res = (res + (target != null ? target.hashCode() : 0)) * 37;

            final CommandParameters parameters = this.parameters;
            res = (res + (parameters != null ? parameters.hashCode() : 0)) * 37;

            return this.hashCode = Long.hashCode(this.created) + res;
        }

        return partialHashCode;
    }

    @Override
    public final String toString() {
        ArrayList elements = new ArrayList<>();
        elements.add("sequenceId=" + this.sequenceId);
        elements.add("source=".concat(Internal.sanitize(this.source)));
        final UuidProto target = this.target;
        // Absent optional fields are left out of the text rather than printed as null, e.g.
        // Command{sequenceId=1, source=..., created=5}.
        if (target != null) {
            elements.add("target=" + target);
        }

        final CommandParameters parameters = this.parameters;
        if (parameters != null) {
            elements.add("parameters=" + parameters);
        }

        elements.add("created=" + this.created);
        String msg = CollectionHelpers.joinToString(elements, ", ", "Command{", "}", null, 56);
        return msg;
    }

}
