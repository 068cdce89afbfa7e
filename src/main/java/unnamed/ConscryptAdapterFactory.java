/*
 * Hands out a new ConscryptAdapter for a socket, and claims a socket only when the adapter is
 * supported and Conscrypt recognises the socket as its own.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapterFactory implements SocketAdapterFactory {
   @Override
   public final boolean matchesSocket(SSLSocket sslSocket) {
      return ConscryptAdapter.isSupported && Conscrypt.isConscrypt(sslSocket);
   }

   @Override
   public final SocketProtocols create(SSLSocket sslSocket) {
      return new ConscryptAdapter();
   }
}
