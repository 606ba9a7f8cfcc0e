package app.core;

/** A theme's text colour strategy 0 (FlagSetting); one instance. */
public final class ValueFlag implements FlagSetting {
    public static final ValueFlag instance = new ValueFlag();

    private ValueFlag() {
    }
}
