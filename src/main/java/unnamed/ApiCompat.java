/*
 * Thin static wrappers over Android back-navigation callbacks and the Java EdEC and XEC key-spec
 * constructors. Each one forwards its arguments unchanged to a single platform call.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.EdECPoint;
import java.security.spec.EdECPrivateKeySpec;
import java.security.spec.EdECPublicKeySpec;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;

public abstract class ApiCompat {

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is ahead
        // of callbacks registered at default priority 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static void noOp() {
    }

    public static OnBackInvokedCallback toBackCallback(Object backCallback) {
        // This is an unchecked cast that throws ClassCastException if the object is not an
        // OnBackInvokedCallback.
        return (OnBackInvokedCallback) backCallback;
    }

    /**
     * isOdd tells whether the point's x-coordinate is odd, and y is its y-coordinate, as EdECPoint
     * defines them.
     */
    public static EdECPoint newEdECPoint(boolean isOdd, BigInteger y) {
        return new EdECPoint(isOdd, y);
    }

    public static EdECPrivateKeySpec newEdECPrivateKeySpec(NamedParameterSpec paramSpec, byte[] key) {
        return new EdECPrivateKeySpec(paramSpec, key);
    }

    public static EdECPublicKeySpec newEdECPublicKeySpec(NamedParameterSpec paramSpec, EdECPoint point) {
        return new EdECPublicKeySpec(paramSpec, point);
    }

    public static NamedParameterSpec newNamedParameterSpec(String paramSetName) {
        return new NamedParameterSpec(paramSetName);
    }

    public static XECPrivateKeySpec newXECPrivateKeySpec(AlgorithmParameterSpec paramSpec, byte[] sourceKey) {
        return new XECPrivateKeySpec(paramSpec, sourceKey);
    }

    /**
     * An XEC public key is given by its u-coordinate alone.
     */
    public static XECPublicKeySpec newXECPublicKeySpec(AlgorithmParameterSpec paramSpec, BigInteger uCoordinate) {
        return new XECPublicKeySpec(paramSpec, uCoordinate);
    }

}
