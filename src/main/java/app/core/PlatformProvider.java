package app.core;

import javax.net.ssl.SSLSocket;

/**
 * Makes the TLS socket adapter for the sockets of one security provider.
 */
public interface PlatformProvider {
    boolean isSupported(SSLSocket sslSocket);

    TlsSocketAdapter createSocketAdapter(SSLSocket sslSocket);
}
