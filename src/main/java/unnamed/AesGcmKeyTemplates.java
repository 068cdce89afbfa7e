/*
 * Builds, once at class load, the static objects tied to the AES-GCM key type URL. These are a key
 * template from that URL, a key manager for AesGcmKeyParameters, serializers for the template and
 * for AesGcmKeyFormat, and a registration that pairs the template with a logger.
 */
package unnamed;

public abstract class AesGcmKeyTemplates {

    public static final KeyTemplateRegistration keyTemplateRegistration;
    public static final KeyManagerImpl keyManager;
    public static final KeyTemplateSerializer keyTemplateSerializer;
    public static final ParameterSerializer parameterSerializer;

    static {
        KeyTemplate keyTemplate = KeyTemplates.fromTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey");
        keyManager = new KeyManagerImpl(AesGcmKeyParameters.class);
        keyTemplateSerializer = new KeyTemplateSerializer(keyTemplate);
        parameterSerializer = new ParameterSerializer(AesGcmKeyFormat.class);
        Logger logger = new Logger(3);
        keyTemplateRegistration = new KeyTemplateRegistration(keyTemplate, logger);
    }
}
