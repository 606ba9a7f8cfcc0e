package app.core;

/** A theme's text colour strategy 1 (FlagSetting); one instance. */
public final class OneFlag implements FlagSetting {
    public static final OneFlag instance = new OneFlag();

    private OneFlag() {
    }
}
