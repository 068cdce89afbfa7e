package unnamed;

import java.util.ArrayList;

public final class Command extends BackupBase {
    public static final CommandAdapter ADAPTER;
    public final long sequenceId;
    public final String source;
    public final Endpoint target;
    public final Parameters parameters;
    public final long created;

    static {
        TypeToken type = ReflectionSupport.instance.classFor(Command.class);
        final WireType encoding = WireType.LENGTH_DELIMITED;
        CommandAdapter adapter = new CommandAdapter(encoding, type, ProtoSyntax.PROTO_3, null);

        ADAPTER = adapter;
    }

    public Command(final long sequenceId, final String source, final Endpoint target,
                   final Parameters parameters,
                   final long created, final UnknownFieldBytes unknownFields) {
        source.getClass();
        unknownFields.getClass();
        super(ADAPTER, unknownFields);
        this.sequenceId = sequenceId;
        this.source = source;
        this.target = target;
        this.parameters = parameters;
        this.created = created;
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
        int partialHashCode = this.memoizedHashCode;
        if (partialHashCode == 0) {
            int res = StringUtils.mixLongHash(unknownFields().hashCode() * 37, 37, this.sequenceId);
            res = FipsStatus.mixStringHash(this.source, res, 37);

            final Endpoint target = this.target;
            res = (res + (target != null ? target.hashCode() : 0)) * 37;

            final Parameters parameters = this.parameters;
            res = (res + (parameters != null ? parameters.hashCode() : 0)) * 37;

            return this.memoizedHashCode = Long.hashCode(this.created) + res;
        }

        return partialHashCode;
    }

    @Override
    public final String toString() {
        ArrayList elements = new ArrayList<>();
        elements.add("sequenceId=" + this.sequenceId);
        elements.add("source=".concat(ChannelConsumer.sanitize(this.source)));
        final Endpoint target = this.target;
        if (target != null) {
            elements.add("target=" + target);
        }

        final Parameters parameters = this.parameters;
        if (parameters != null) {
            elements.add("parameters=" + parameters);
        }

        elements.add("created=" + this.created);
        String msg = CollectionHelpers.joinToString(elements, ", ", "Command{", "}", null, 56);
        return msg;
    }

}
