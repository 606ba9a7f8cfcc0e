/*
 * Value type that wraps a license type as a license source. Two instances are equal when they hold
 * the same license type by reference, and they hash and print by that type.
 */
package app.core;

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType;

public final class ExternalLicense implements LicenseSource {
    public final ProLicenseType proLicenseType;

    public ExternalLicense(ProLicenseType type) {
        this.proLicenseType = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof ExternalLicense
                    && ((ExternalLicense) other).proLicenseType == this.proLicenseType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the instance was built with a null type.
        return this.proLicenseType.hashCode();
    }

    @Override
    public final String toString() {
        return "External(proLicenseType=" + this.proLicenseType + ")";
    }
}
