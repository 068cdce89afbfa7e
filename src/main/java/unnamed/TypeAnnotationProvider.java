/*
 * A deferred task whose kind selects one of three lookups. Kinds 0 and 1 load annotations for the
 * proto message at the given index through the annotation loader of the deserializer's context.
 * They return Defaults.EMPTY when the owner has no container or the loader gives null. Kind 0
 * converts the loader's result to a list, while kind 1 asks for a list directly. Other kinds
 * return the default qualifiers of one type entry for a chosen applicability type.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeAnnotationProvider implements Task {
    public final Object source;
    public final Object context;
    public final int index;
    public final int kind;

    /**
     * Arguments arrive as index, kind, source, context, an order different from the fields.
     */
    public TypeAnnotationProvider(int index, int kind, Object source, Object context) {
        this.kind = kind;
        this.source = source;
        this.context = context;
        this.index = index;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        Object empty = Defaults.EMPTY;
        Object found = null;
        int index = this.index;
        Object context = this.context;
        Object source = this.source;
        switch (kind) {
            case 0: {
                MemberDeserializer deserializer = (MemberDeserializer) source;
                ProtoMessage proto = (ProtoMessage) context;
                DeserializationContext deserializationContext = deserializer.context;
                ProtoContainer container = deserializer.containerOf(deserializationContext.owner);
                if (container != null) {
                    found = CollectionUtils.toList(deserializationContext.components.annotationLoader.loadAnnotations(container, proto, index));
                }
                return found != null ? found : empty;
            }
            case 1: {
                MemberDeserializer deserializer = (MemberDeserializer) source;
                ProtoMessage proto = (ProtoMessage) context;
                DeserializationContext deserializationContext = deserializer.context;
                ProtoContainer container = deserializer.containerOf(deserializationContext.owner);
                if (container != null) {
                    found = deserializationContext.components.annotationLoader.loadAnnotationsAsList(container, proto, index);
                }
                return found != null ? found : empty;
            }
            default: {
                QualifierContext qualifierContext = (QualifierContext) source;
                // The index must lie within the list, or ArrayList.get throws
                // IndexOutOfBoundsException.
                TypeEntry entry = (TypeEntry) ((ArrayList) context).get(index);
                int noParent = entry.parent == null ? 1 : 0;
                ApplicabilityType defaultType = (ApplicabilityType) qualifierContext.applicability;
                int isBounds = defaultType == ApplicabilityType.TYPE_PARAMETER_BOUNDS ? 1 : 0;
                // Anything but a top-level type or a type parameter bound falls back to TYPE_USE.
                ApplicabilityType type = noParent == 0 && isBounds == 0 ? ApplicabilityType.TYPE_USE : defaultType;
                QualifierTable qualifiers = entry.qualifiers;
                // An entry with no qualifier table gives null.
                return qualifiers != null ? (DefaultQualifiers) qualifiers.byType.get(type) : found;
            }
        }
    }
}
