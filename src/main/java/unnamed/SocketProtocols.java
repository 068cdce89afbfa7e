/*
 * Declares how a helper tells whether it handles an SSLSocket, configures the socket with a host
 * name and a protocol list, and reads back the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketProtocols {

    boolean supportsSocket(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    boolean isSupported();

    void configureProtocols(
        SSLSocket sslSocket,
        String hostname,
        List protocols
    ) throws IOException, NoSuchMethodException;
}
