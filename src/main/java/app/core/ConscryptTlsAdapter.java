package app.core;

import org.conscrypt.Conscrypt;

/**
 * The TLS socket adapter for Conscrypt's sockets; available when Conscrypt can be used here.
 */
public final class ConscryptTlsAdapter implements TlsSocketAdapter {
    public static final boolean available = Conscrypt.isAvailable();
}
