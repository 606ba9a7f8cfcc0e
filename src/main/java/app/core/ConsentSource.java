package app.core;

/**
 * Where a consent setting of the analytics SDK came from; code is its one-character form in a
 * consent string (ObjectHolder writes one per ConsentType, UNSET where none is set).
 */
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
