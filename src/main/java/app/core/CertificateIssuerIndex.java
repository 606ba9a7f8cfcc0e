/*
 * Indexes certificates by subject name so findIssuer can find the one that signed a given
 * certificate: that certificate's issuer name selects a group, and each member's public key is
 * tried until the signature verifies. Equality and hashing rest only on the index map.
 */
package app.core;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements CertificateLookup {
    /**
     * Keys are subject names, not issuer names; insertion order is kept so candidates are tried in
     * constructor order, and equal duplicates collapse into one entry.
     */
    public final LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> certsByIssuer;

    public CertificateIssuerIndex(X509Certificate ... certificates) {
        LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>> map = new LinkedHashMap<>();
        for (X509Certificate cert : certificates) {
            X500Principal subject = cert.getSubjectX500Principal();
            LinkedHashSet<X509Certificate> group = map.get(subject);
            if (group == null) {
                group = new LinkedHashSet<>();
                map.put(subject, group);
            }
            group.add(cert);
        }
        this.certsByIssuer = map;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        Set<X509Certificate> candidates = certsByIssuer.get(cert.getIssuerX500Principal());
        if (candidates == null) {
            return null;
        }
        // Every verification failure is skipped, so null means no group matched or no key in it
        // verified the signature.
        X509Certificate match = null;
        for (X509Certificate issuer : candidates) {
            try {
                cert.verify(issuer.getPublicKey());
                match = issuer;
                break;
            } catch (Exception ex) {
                // try next
            }
        }
        return match;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof CertificateIssuerIndex
                && EqualityUtils.areEqual(((CertificateIssuerIndex) other).certsByIssuer, certsByIssuer));
    }

    @Override
    public final int hashCode() {
        return certsByIssuer.hashCode();
    }
}
