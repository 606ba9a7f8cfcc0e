package app.core;

/**
 * Configures TLS on a socket of one provider.
 */
public interface TlsSocketAdapter {
}
