/*
 * One abstract base with two field layouts, picked by the constructor and recorded in variant.
 * Variant 0 maps each primitive class to its factory entry in an unmodifiable map, and takes the
 * first entry's class as the primary primitive type. Variant 1 stores a descriptor, a service
 * descriptor and a Visibility mapping in the same three fields. Subclasses supply key parsing,
 * validation, the key format and the key factory.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class KeyTypeManager {
    public final Object keyClass;
    public final Object primitiveType;
    public final Object factories;
    /**
     * 0 for the factory-array constructor, 1 for the descriptor constructor; toString branches on
     * it.
     */
    public final int variant;

    public int getVersion() {
        return 1;
    }

    public abstract PackageView getKeyFormat();

    public abstract KeyMaterialKind getKeyData();

    public abstract String getKeyTypeUrl();

    public abstract void validateKey(com.google.crypto.tink.shaded.protobuf.a key) throws GeneralSecurityException;

    public abstract ProtoKeyFactory getKeyFactory();

    public abstract com.google.crypto.tink.shaded.protobuf.a parseKey(ByteString2 byteString) throws InvalidProtocolBufferException;

    /**
     * Entries keep array order; a second entry for an existing primitive class stops construction,
     * so each map key has exactly one factory.
     */
    public KeyTypeManager(Class keyClass, PrimitiveFactoryEntry[] keyFactories) {
        this.variant = 0;
        this.keyClass = keyClass;
        HashMap factories = new HashMap<>();
        for (PrimitiveFactoryEntry f : keyFactories) {
            Class primitiveClass = f.primitiveClass;
            if (factories.containsKey(primitiveClass)) {
                Errors.raise(FipsStatus.appendClassName(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
                throw null;
            }
            factories.put(primitiveClass, f);
        }
        // Example: entries for primitives A then B make A the primitive type; an empty array gives
        // Void.class and an empty map.
        if (keyFactories.length > 0) {
            this.primitiveType = keyFactories[0].primitiveClass;
        } else {
            this.primitiveType = Void.class;
        }
        this.factories = Collections.unmodifiableMap(factories);
    }

    @Override
    public String toString() {
        // Only variant 1 prints the simple class name with getKeyFormat(); variant 0 uses Object's
        // default text.
        switch (this.variant) {
            case 1:
                return getClass().getSimpleName() + ": " + this.getKeyFormat();
            default:
                return super.toString();
        }
    }

    /**
     * The fields keep their declared types, so the three arguments are stored unchanged under the
     * names keyClass, primitiveType and factories.
     */
    public KeyTypeManager(DescriptorSource descriptor, ServiceDescriptorSource serviceDescriptor, Visibility eventKeyMapping) {
        this.variant = 1;
        this.keyClass = descriptor;
        this.primitiveType = serviceDescriptor;
        this.factories = eventKeyMapping;
    }
}
