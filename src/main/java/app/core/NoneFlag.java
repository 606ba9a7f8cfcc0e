package app.core;

/** A theme's text colour strategy: none (FlagSetting); one instance. */
public final class NoneFlag implements FlagSetting {
    public static final NoneFlag instance = new NoneFlag();

    private NoneFlag() {
    }
}
