package app.core;

/** Reads a normalized label, as the normalized_label columns store it, back into its UserInfo. */
public final class UserInfoParser {
    private UserInfoParser() {
    }

    public static UserInfo parse(String text) {
        return new UserInfo(text);
    }
}
