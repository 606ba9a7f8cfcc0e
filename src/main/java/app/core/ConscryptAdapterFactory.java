/*
 * Chooses the Conscrypt TLS adapter for a socket only when that adapter is available and the
 * socket is a Conscrypt socket; each create call returns a new adapter.
 */
package app.core;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapterFactory implements PlatformProvider {
    @Override
    public final TlsSocketAdapter createSocketAdapter(SSLSocket sslSocket) {
        return new ConscryptTlsAdapter();
    }

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return ConscryptTlsAdapter.available && Conscrypt.isConscrypt(sslSocket);
    }
}
