/*
 * Reads two boolean system properties once, at class initialization, into constants that stay
 * fixed afterwards.
 */
package unnamed;

public abstract class KotlinReflectOptions
{
  public static final boolean USE_K1_IMPLEMENTATION;
  public static final boolean LOAD_METADATA_DIRECTLY;

  static
  {
    Object sysProp;

    /* process */

    try {
      // Any Throwable raised by the lookup, such as a SecurityException, is kept as a
      // FailureResult and then treated like an absent property.
      sysProp = System.getProperty("kotlin.reflect.jvm.useK1Implementation");
    } catch (Throwable e) {
      /* keep the failure in place of the value */

      sysProp = new FailureResult(e);
    }

    // Boolean.parseBoolean is true only for "true" in any letter case. So "TRUE" turns the flag
    // on, while "yes" or an absent property leaves it false.
    String prop = (String)((sysProp instanceof FailureResult) ? null : sysProp);

    /* prepare */

    USE_K1_IMPLEMENTATION = (prop != null) && Boolean.parseBoolean(prop);

    Object metadataProp;
    try {
      metadataProp = System.getProperty("kotlin.reflect.jvm.loadMetadataDirectly");
    } catch (Throwable e) {
      metadataProp = new FailureResult(e);
    }

    String metadata = (String)((metadataProp instanceof FailureResult) ? null : metadataProp);

    /* prepare */

    LOAD_METADATA_DIRECTLY = (metadata != null) && Boolean.parseBoolean(metadata);
  }
}
