/*
 * Builds an option from a server client id and hosted domain, with two separately created bundles
 * that hold the same values and flags, plus the shared default supported types. The constructor
 * fills both bundles the same way and assigns the fields before it rejects an empty id.
 */
package app.core;

import android.os.Bundle;

import java.util.Set;

public final class GoogleIdOption {

    public final String serverClientId;

    public final String hostedDomain;

    public final Bundle bundle;

    public final Bundle extrasBundle;

    public final Set supportedTypes;

    public GoogleIdOption(String serverClientId, String hostedDomain) {
        // The two createBundle calls take the same arguments, so bundle and extrasBundle are
        // distinct objects and each gets its own puts below.
        Bundle bundleCreateBundle = BundleFactory.createBundle(serverClientId, hostedDomain);
        Bundle bundleCreateBundle2 = BundleFactory.createBundle(serverClientId, hostedDomain);
        this.bundle = bundleCreateBundle;
        this.extrasBundle = bundleCreateBundle2;
        this.supportedTypes = CredentialDefaults.defaultSupportedTypes;
        this.bundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        this.extrasBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        this.bundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        this.extrasBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        // A zero-length id fails here, after the fields and both bundles are already set.
        if (serverClientId.length() <= 0) {
            // always throws
            Preconditions.fail("serverClientId should not be empty");
            throw null;
        }
    }
}
