/*
 * Fills shared registries when the class is first initialized. The static block builds a one-entry
 * factory map and then calls registerDefaultFactories. That method always registers both wrappers,
 * the main key manager, its proto parsers and serializers, and its primary constructor. Only
 * outside FIPS mode does it go on to add the legacy AEAD key manager, the legacy serialization and
 * the legacy constructor, so those key types are absent when FIPS mode is on.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class KeyTypeRegistry {

  public static void registerDefaultFactories()
  throws GeneralSecurityException {
    // Register all supported key types:
    KeyManagerRegistry.registerWrapper(DefaultWrapper.INSTANCE);
    KeyManagerRegistry.registerWrapper(LegacyWrapper.INSTANCE);

    KeyManagerRegistry.registerKeyManager(new KeyManagerImpl(), true);
    SerializationRegistry hybridRegistry = SerializationRegistry.INSTANCE;
    hybridRegistry.registerParametersParser(ProtoSerialization.parametersParser);
    hybridRegistry.registerParametersSerializer(ProtoSerialization.parametersSerializer);
    hybridRegistry.registerKeyParser(ProtoSerialization.keyParser);
    hybridRegistry.registerKeySerializer(ProtoSerialization.keySerializer);
    PrimitiveConstructorRegistry primitiveRegistry = PrimitiveConstructorRegistry.INSTANCE;
    primitiveRegistry.register(KeyManagerImpl.primaryConstructor);

    // The early return leaves every legacy registration out while FipsMode reports enabled.
    if (FipsMode.isEnabled()) {
      return;
    }

    PrimitiveFactory[] factories = {
            new PrimitiveFactory(0, ByteTransform.class)
    };
    KeyManagerRegistry.registerKeyManager(new KeyManagerImpl(LegacyAead.class, factories, 0), true);
    hybridRegistry.registerParametersParser(LegacyProtoSerialization.parametersParser);
    hybridRegistry.registerParametersSerializer(LegacyProtoSerialization.parametersSerializer);
    hybridRegistry.registerKeyParser(LegacyProtoSerialization.keyParser);
    hybridRegistry.registerKeySerializer(LegacyProtoSerialization.keySerializer);
    primitiveRegistry.register(KeyManagerImpl.legacyConstructor);
  }

  static {
    PrimitiveFactory[] switchMapping = {
            new PrimitiveFactory(8, ByteTransform.class)
    };
    HashMap factoriesByPrimitive = new HashMap();
    PrimitiveFactory factory = switchMapping[0];
    if (factoriesByPrimitive.containsKey(factory.primitiveClass)) {
      Class<?> key = factory.primitiveClass;
      Logger.fail(FipsStatus.appendName(key, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
    } else {
      Class<?> key = factory.primitiveClass;
      factoriesByPrimitive.put(key, factory);
      Class<?> primitive = switchMapping[0].primitiveClass;
      Map<Class<?>, PrimitiveFactory> mappings = Collections.unmodifiableMap(factoriesByPrimitive);
      int register = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
      try {
        // A static initializer cannot throw a checked exception. A GeneralSecurityException from
        // registration is therefore rethrown as ExceptionInInitializerError, which makes loading
        // this class fail.
        registerDefaultFactories();
      } catch (GeneralSecurityException e) {
        throw new ExceptionInInitializerError(e);
      }
    }
  }
}
