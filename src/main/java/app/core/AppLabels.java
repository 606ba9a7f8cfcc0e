/*
 * Holds a singleton and a UserInfo parsed from an empty string at class load.
 */
package app.core;

public final class AppLabels {

    public static final AppLabels INSTANCE = new AppLabels();
    public static final UserInfo emptyLabel;

    static {
        emptyLabel = UserInfoParser.parse("");
    }
}
