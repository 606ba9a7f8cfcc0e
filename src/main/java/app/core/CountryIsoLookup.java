/*
 * Reads a country code from the TelephonyManager held by a CountryDetector, as a coroutine body
 * whose label picks the source. Label 0 reads the current mobile network's country, and any other
 * label reads the SIM provider's. create makes a fresh instance with the same detector, bound to
 * the given completion, and invoke builds one and runs invokeSuspend at once with Unit. The result
 * is null when no TelephonyManager is available or the reported code is null or empty. Otherwise
 * the code is upper-cased, validated and wrapped in a CountryCode.
 */
package app.core;

import android.telephony.TelephonyManager;

import java.util.Locale;

public final class CountryIsoLookup extends SuspendLambdaBase implements ContinuationInterface {
    public final int label;
    public final CountryDetector detector;

    /**
     * The label is fixed at construction and chooses which lookup invokeSuspend performs: 0 for
     * network, anything else for SIM.
     */
    public CountryIsoLookup(CountryDetector countryDetector, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.label = i;
        this.detector = countryDetector;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object obj) {
        // Every label other than 0 becomes 1, so only two variants can be created.
        switch (this.label) {
            case 0:
                return new CountryIsoLookup(this.detector, completion, 0);
            default:
                return new CountryIsoLookup(this.detector, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (this.label) {
            case 0:
                // The scope argument is only cast and passed on; the body runs on the new instance
                // with Unit as the resume value.
                return ((CountryIsoLookup) create(continuation2, (CoroutineScope) obj)).invokeSuspend(unit);
            default:
                return ((CountryIsoLookup) create(continuation2, (CoroutineScope) obj)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        CountryDetector countryDetector = this.detector;
        CountryCode countryCode = null;
        switch (i) {
            case 0:
                // Country of the current mobile network
                ResultChecks.throwIfFailed(obj);
                // The detector's flow holds the current TelephonyManager; while it is null the
                // lookup yields null rather than a code.
                TelephonyManager telephonyManager = countryDetector.flow.getValue();
                if (telephonyManager == null) {
                    return null;
                }
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                if (networkCountryIso != null) {
                    // The double negation reduces to an emptiness test, so an empty string becomes
                    // null and no CountryCode is built for it.
                    if (!(!(networkCountryIso.length() == 0))) {
                        networkCountryIso = null;
                    }
                    if (networkCountryIso != null) {
                        // Locale.ENGLISH makes the upper-casing independent of the device locale,
                        // so "us" always becomes "US".
                        String upperCase = networkCountryIso.toUpperCase(Locale.ENGLISH);
                        CountryCode.validate(upperCase);
                        countryCode = new CountryCode(upperCase);
                    }
                }
                return countryCode;
            default:
                // Country of the SIM provider
                ResultChecks.throwIfFailed(obj);
                TelephonyManager telephonyManager2 = countryDetector.flow.getValue();
                if (telephonyManager2 == null) {
                    return null;
                }
                String simCountryIso = telephonyManager2.getSimCountryIso();
                if (simCountryIso != null) {
                    // An empty SIM code is turned into null, the same as in the network branch.
                    if (simCountryIso.length() == 0) {
                        simCountryIso = null;
                    }
                    if (simCountryIso != null) {
                        String upperCase2 = simCountryIso.toUpperCase(Locale.ENGLISH);
                        CountryCode.validate(upperCase2);
                        countryCode = new CountryCode(upperCase2);
                    }
                }
                return countryCode;
        }
    }
}
