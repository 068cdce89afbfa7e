/*
 * Supplies a key provider and a key store for a session.
 */
package unnamed;

public interface SessionProvider {
    KeyProvider getKeyProvider();

    KeyStore getKeyStore();
}
