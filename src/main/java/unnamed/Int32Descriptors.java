/*
 * Declares a singular INT32 extension, field number 18000, on OptionsMessage with Integer values.
 */
package unnamed;

public abstract class Int32Descriptors {

    public static final ExtensionDescriptor int32Descriptor = Extensions.newSingularExtension(OptionsMessage.DEFAULT, null, 18000, FieldType.INT32, Integer.class);

}
