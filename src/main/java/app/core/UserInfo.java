package app.core;

/**
 * The normalized form of a label, as stored in the normalized_label columns and parsed by
 * UserInfoParser; its text is {@link #kind}.
 */
public class UserInfo extends Converter {
    public static final Companion Companion = new Companion();

    public UserInfo(String text) {
        super(text, null);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
