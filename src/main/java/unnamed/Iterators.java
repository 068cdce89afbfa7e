/*
 * Combines Tink HMAC key handling with static helpers that throw exceptions. As a primitive
 * constructor it turns an HmacKey into a ChunkedMac. As a key parser it decodes a serialized
 * HmacKey proto into an HmacKey with its parameters and secret bytes. Each remaining static method
 * builds a message by string concatenation and throws. sneakyThrow lets checked exceptions escape
 * methods that do not declare them.
 */
package unnamed;

import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.mac.ChunkedMac;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

import org.jose4j.lang.JoseException;

public final class Iterators implements PrimitiveConstructor.PrimitiveConstructionFunction<HmacKey, ChunkedMac>, KeyParser.KeyParsingFunction<ProtoKeySerialization> {
    @Override
    public ChunkedMac constructPrimitive(HmacKey key) throws GeneralSecurityException {
        ChunkedHmacImpl primitive = new ChunkedHmacImpl(key);
        // The primitive is built first and returned only if FipsStatus.isCompatible(2) holds;
        // otherwise a GeneralSecurityException is thrown.
        if (FipsStatus.isCompatible(2)) {
            return primitive;
        }
        throwGeneralSecurityMessage("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        // Never reached, because the call above always throws.
        return null;
    }

    @Override
    public HmacKey parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        // Only serializations carrying the HmacKey type URL are parsed; any other URL goes to
        // Logger.fail.
        if (serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                com.google.crypto.tink.proto.HmacKey keyMessage = com.google.crypto.tink.proto.HmacKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                // A key with any version other than 0 is rejected before its parameters are built.
                if (keyMessage.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                HmacParameters.Builder parametersBuilder = HmacParameters.builder();
                // The key size is taken from the length of the stored key bytes, so a 32-byte key
                // value gives a key size of 32.
                parametersBuilder.setKeySizeBytes(keyMessage.getKeyValue().size());
                parametersBuilder.setTagSizeBytes(keyMessage.getParams().getTagSize());
                parametersBuilder.setHashType(HmacTypeConverter.toHashType(keyMessage.getParams().getHash()));
                // The variant comes from the serialization's output prefix type, not from the key
                // message.
                parametersBuilder.setVariant(HmacTypeConverter.toVariant(serialization.getOutputPrefixType()));
                HmacParameters parameters = parametersBuilder.build();
                HmacKey.Builder keyBuilder = HmacKey.builder();
                keyBuilder.setParameters(parameters);
                byte[] keyValue = keyMessage.getKeyValue().toByteArray();
                // requireAccess rejects a missing access token before the secret bytes are copied.
                keyBuilder.setKeyBytes(SecretBytes.copyFrom(keyValue, SecretKeyAccess.requireAccess(access)));
                keyBuilder.setIdRequirement(serialization.getIdRequirementOrNull());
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

    /** Same as {@link #throwNoSuchElement}. */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** A when branch that can't be reached: throws NoWhenBranchMatchedException. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** A failed requirement: throws IllegalArgumentException with prefix + value + suffix. */
    public static void failWithValue(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    public static void throwJsonDataException(String msg, Object obj, Object obj2, Object obj3) {
        // Joins msg and the three objects with no separators.
        throw new JsonDataException(msg + obj + obj2 + obj3);
    }

    public static void throwKotlinReflection(Object obj, String msg) {
        throw new KotlinReflectionInternalError(msg + obj);
    }

    public static void throwSecurityExceptionWithCause(String msg, Object obj, Throwable cause) {
        throw new SecurityException(msg + obj, cause);
    }

    public static void throwReservedKeyError(Object obj) {
        // The message is the given key followed by a fixed suffix.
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

    /**
     * Gives the same message as throwIllegalState, since calling toString on a String returns it
     * unchanged.
     */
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

    /**
     * Appends i as a character, so i = 65 adds 'A'.
     */
    public static void throwIllegalArgumentWithChar(int i, Object obj, String msg) {
        throw new IllegalArgumentException((msg + obj + (char) i).toString());
    }

    /**
     * Appends i in decimal, so i = 65 adds "65".
     */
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
        // sneakyThrow always throws itself, so the outer throw is never reached; it only ends the
        // method in a throw.
        throw sneakyThrow(new GeneralSecurityException(msg));
    }

    public static void throwIoException(String msg) {
        throw sneakyThrow(new IOException(msg));
    }

    public static void throwJoseException(String msg, Throwable cause) {
        // The message is msg followed by the cause's string form, and the cause is also attached.
        throw sneakyThrow(new JoseException(msg + cause, cause));
    }

    /**
     * The cast to T is erased at run time, so the original checked exception is thrown unchanged.
     * Callers infer T as an unchecked type, so they need no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
