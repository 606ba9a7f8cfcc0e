/*
 * Classifies the country code persisted by a CountryDetector into a numeric region result. The
 * class initializer builds two fixed sets of CountryCode values from literal two-letter codes, the
 * first as the union of two smaller groups. regionCode then reads the stored country through the
 * source and checks that code against those sets. The sets are static and built once, so every
 * instance shares them and only the source differs per instance.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CountryRegionResolver {
    /**
     * Created in the static block before either code set is built.
     */
    public static final CountryRegionResolverCompanion Companion;
    public static final LinkedHashSet euAndEeaCodes;
    public static final Set otherRegionCodes;
    /**
     * Declared as AppListProvider, but regionCode casts it to CountryDetector, so an instance
     * built with any other implementation throws ClassCastException on its first regionCode call.
     */
    public final AppListProvider source;

    static {
        CountryRegionResolverCompanion countryRegionResolverCompanion = new CountryRegionResolverCompanion();
        Companion = countryRegionResolverCompanion;
        CountryCode.register("AT");
        // Twenty-seven slots: the first and last hold plain CountryCode objects, and each slot
        // between is filled by CountryCodes.range with a pair whose first code is the second code
        // of the previous pair.
        CountryCode[] countryCodeArr = new CountryCode[27];
        countryCodeArr[0] = new CountryCode("AT");
        CountryCode.register("BE");
        countryCodeArr[1] = CountryCodes.range("BE", "BG");
        countryCodeArr[2] = CountryCodes.range("BG", "HR");
        countryCodeArr[3] = CountryCodes.range("HR", "CY");
        countryCodeArr[4] = CountryCodes.range("CY", "CZ");
        countryCodeArr[5] = CountryCodes.range("CZ", "DK");
        countryCodeArr[6] = CountryCodes.range("DK", "EE");
        countryCodeArr[7] = CountryCodes.range("EE", "FI");
        countryCodeArr[8] = CountryCodes.range("FI", "FR");
        countryCodeArr[9] = CountryCodes.range("FR", "DE");
        countryCodeArr[10] = CountryCodes.range("DE", "GR");
        countryCodeArr[11] = CountryCodes.range("GR", "HU");
        countryCodeArr[12] = CountryCodes.range("HU", "IE");
        countryCodeArr[13] = CountryCodes.range("IE", "IT");
        countryCodeArr[14] = CountryCodes.range("IT", "LV");
        countryCodeArr[15] = CountryCodes.range("LV", "LT");
        countryCodeArr[16] = CountryCodes.range("LT", "LU");
        countryCodeArr[17] = CountryCodes.range("LU", "MT");
        countryCodeArr[18] = CountryCodes.range("MT", "NL");
        countryCodeArr[19] = CountryCodes.range("NL", "PL");
        countryCodeArr[20] = CountryCodes.range("PL", "PT");
        countryCodeArr[21] = CountryCodes.range("PT", "RO");
        countryCodeArr[22] = CountryCodes.range("RO", "SK");
        countryCodeArr[23] = CountryCodes.range("SK", "SI");
        countryCodeArr[24] = CountryCodes.range("SI", "ES");
        countryCodeArr[25] = CountryCodes.range("ES", "SE");
        countryCodeArr[26] = new CountryCode("SE");
        Set set3 = ListUtils.toSet(countryCodeArr);
        CountryCode.register("IS");
        CountryCode[] countryCodeArr2 = new CountryCode[3];
        countryCodeArr2[0] = new CountryCode("IS");
        CountryCode.register("LI");
        countryCodeArr2[1] = CountryCodes.range("LI", "NO");
        countryCodeArr2[2] = new CountryCode("NO");
        // Merges the 27-slot group with the three-slot group into the single set that regionCode
        // checks first.
        euAndEeaCodes = SetOperations.union(set3, (Iterable) ListUtils.toSet(countryCodeArr2));
        CountryCode.register("AR");
        // Seventeen slots built the same way as the first group, with chained pairs between two
        // plain end codes.
        CountryCode[] countryCodeArr3 = new CountryCode[17];
        countryCodeArr3[0] = new CountryCode("AR");
        CountryCode.register("BR");
        countryCodeArr3[1] = CountryCodes.range("BR", "CA");
        countryCodeArr3[2] = CountryCodes.range("CA", "IL");
        countryCodeArr3[3] = CountryCodes.range("IL", "JP");
        countryCodeArr3[4] = CountryCodes.range("JP", "KE");
        countryCodeArr3[5] = CountryCodes.range("KE", "MU");
        countryCodeArr3[6] = CountryCodes.range("MU", "NZ");
        countryCodeArr3[7] = CountryCodes.range("NZ", "NG");
        countryCodeArr3[8] = CountryCodes.range("NG", "QA");
        countryCodeArr3[9] = CountryCodes.range("QA", "ZA");
        countryCodeArr3[10] = CountryCodes.range("ZA", "KR");
        countryCodeArr3[11] = CountryCodes.range("KR", "CH");
        countryCodeArr3[12] = CountryCodes.range("CH", "TR");
        countryCodeArr3[13] = CountryCodes.range("TR", "UG");
        countryCodeArr3[14] = CountryCodes.range("UG", "GB");
        countryCodeArr3[15] = CountryCodes.range("GB", "UY");
        countryCodeArr3[16] = new CountryCode("UY");
        otherRegionCodes = ListUtils.toSet(countryCodeArr3);
    }

    public CountryRegionResolver(AppListProvider source) {
        this.source = source;
    }

    /**
     * Returns 3 when no country is stored, 1 when the stored code is in either set, and 2 for any
     * other code; because both sets yield 1, the order of the two checks changes only how many
     * lookups run, not the result.
     */
    public final int regionCode() {
        String code;
        RegionSettings readPersistedCountry = ((CountryDetector) this.source).readPersistedCountry();
        if (readPersistedCountry != null) {
            code = readPersistedCountry.code;
        } else {
            code = null;
        }
        // A null settings object and a settings object with a null code both end here with 3.
        if (code == null) {
            return 3;
        }
        // A fresh CountryCode is wrapped around the raw string for each lookup, so a match depends
        // on CountryCode equality, not on identity with the objects stored in the sets.
        CountryCode countryCode = new CountryCode(code);
        if (euAndEeaCodes.contains(countryCode)) {
            return 1;
        }
        CountryCode countryCode2 = new CountryCode(code);
        if (otherRegionCodes.contains(countryCode2)) {
            return 1;
        }
        return 2;
    }
}
