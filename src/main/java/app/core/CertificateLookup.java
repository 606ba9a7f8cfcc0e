package app.core;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that signed a given certificate, or null (CertificateIssuerIndex).
 */
public interface CertificateLookup {
    X509Certificate findIssuer(X509Certificate cert);
}
