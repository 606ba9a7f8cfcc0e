package app.core;

/** A theme's text colour strategy: none (NoneFlag), 0 (ValueFlag) or 1 (OneFlag), as ThemeMapper stores it. */
public interface FlagSetting {
}
