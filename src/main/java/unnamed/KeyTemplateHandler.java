/*
 * Contract for building primitive handles from key formats, validating key specs and registering
 * parsers.
 */
package unnamed;

public interface KeyTemplateHandler extends ObjectConsumer {

  PrimitiveHandle createPrimitive(KeyFormat keyFormat);

  void validateKey(KeySpec keySpec);

  void registerInstance(Object parser);
}
