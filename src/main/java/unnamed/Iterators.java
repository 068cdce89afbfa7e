package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

import org.jose4j.lang.JoseException;

public final class Iterators implements PrimitiveFactory, KeyParser {
    @Override
    public Object createPrimitive(CallbackBase key) {
        MacPrimitive primitive = new MacPrimitive();
        if (FipsStatus.isCompatible(2)) {
            return primitive;
        }
        throwGeneralSecurityMessage("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        return null;
    }

    @Override
    public CallbackBase parseKey(SerializedKey serialization) throws GeneralSecurityException {
        if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                HmacKeyMessage keyMessage = HmacKeyMessage.parseFrom((ByteString2) serialization.value, ProtoExtensionRegistry.empty());
                if (keyMessage.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                ParametersBuilder parametersBuilder = new ParametersBuilder(18, false);
                parametersBuilder.keySize = null;
                parametersBuilder.tagSize = null;
                parametersBuilder.hashType = null;
                parametersBuilder.variant = HmacVariant.DEFAULT;
                parametersBuilder.keySize = keyMessage.getKeyValue().size();
                parametersBuilder.tagSize = keyMessage.getParams().getTagSize();
                parametersBuilder.hashType = HmacTypeConverter.toHashType(keyMessage.getParams().getHash());
                parametersBuilder.variant = HmacTypeConverter.toVariant((OutputPrefix) serialization.outputPrefix);
                HmacParams parameters = parametersBuilder.build();
                KeyBuilder keyBuilder = new KeyBuilder(17);
                keyBuilder.keyBytes = null;
                keyBuilder.idRequirement = null;
                keyBuilder.parameters = parameters;
                byte[] keyValue = keyMessage.getKeyValue().toByteArray();
                keyBuilder.keyBytes = new SecretKeyBytes(ByteArrays.copyOf(keyValue));
                keyBuilder.idRequirement = (Integer) serialization.idRequirement;
                return keyBuilder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
                throwGeneralSecurityMessage("Parsing HmacKey failed");
                return null;
            }
        }
        Logger.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
        return null;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwJsonDataException(String msg, Object obj, Object obj2, Object obj3) {
        throw new JsonDataException(msg + obj + obj2 + obj3);
    }

    public static void throwKotlinReflection(Object obj, String msg) {
        throw new KotlinReflectionInternalError(msg + obj);
    }

    public static void throwSecurityExceptionWithCause(String msg, Object obj, Throwable cause) {
        throw new SecurityException(msg + obj, cause);
    }

    public static void throwReservedKeyError(Object obj) {
        throw new SecurityException(obj + " is a reserved key for the encryption keyset.");
    }

    public static void throwNullPointer(String msg) {
        throw new NullPointerException(msg);
    }

    public static void throwAssertionError(Object obj, String msg) {
        throw new AssertionError(msg + obj);
    }

    public static void throwAssertionErrorPair(String msg, Object obj, Object obj2) {
        throw new AssertionError(msg + obj + obj2);
    }

    public static void throwIllegalState(Object obj, String msg) {
        throw new IllegalStateException(msg + obj);
    }

    public static void throwIllegalStateWithObject(Object obj, String msg) {
        throw new IllegalStateException((msg + obj).toString());
    }

    public static void throwIllegalStatePair(Object obj, String msg) {
        throw new IllegalStateException(msg + obj);
    }

    public static void throwIllegalArgument(Object obj, String msg) {
        throw new IllegalArgumentException(msg + obj);
    }

    public static void throwIllegalArgumentPair(String msg, Object obj, Object obj2) {
        throw new IllegalArgumentException(msg + obj + obj2);
    }

    public static void throwIllegalArgumentConcat(String msg, Object obj, Object obj2) {
        throw new IllegalArgumentException((msg + obj + obj2).toString());
    }

    public static void throwIllegalArgumentWithChar(int i, Object obj, String msg) {
        throw new IllegalArgumentException((msg + obj + (char) i).toString());
    }

    public static void throwIllegalArgumentWithInt(int i, String msg) {
        throw new IllegalArgumentException((msg + i));
    }

    public static void throwIllegalArgumentMulti(String msg, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException((msg + obj + obj2 + obj3).toString());
    }

    public static void throwIllegalArgumentTriple(String msg, Object obj, Object obj2) {
        throw new IllegalArgumentException(msg + obj + obj2);
    }

    public static void throwUnsupportedWithMessage(String msg) {
        throw new UnsupportedOperationException(msg);
    }

    public static void throwKotlinReflectionError(Object obj, String msg) {
        throw new KotlinReflectionInternalError(msg + obj);
    }

    public static void throwGeneralSecurity(Object obj, String msg) throws GeneralSecurityException {
        throw new GeneralSecurityException(msg + obj);
    }

    // Throws the checked exception without declaring it.
    public static void throwGeneralSecurityMessage(String msg) {
        throw sneakyThrow(new GeneralSecurityException(msg));
    }

    public static void throwIoException(String msg) {
        throw sneakyThrow(new IOException(msg));
    }

    public static void throwJoseException(String msg, Throwable cause) {
        throw sneakyThrow(new JoseException(msg + cause, cause));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
