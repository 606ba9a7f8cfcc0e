package app.core;

/** Reads a stored normalized label back into its UserInfo (the Room converter), as UserInfoParser.parse. */
public final class ConverterHelper {

    private ConverterHelper() {
    }

    public static UserInfo parse(String text) {
        return UserInfoParser.parse(text);
    }
}
