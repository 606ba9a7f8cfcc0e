package app.core;

/** The policy a survey state follows (WidgetActionHandler2 24 sets the default one). */
public enum StatePolicy {
    DEFAULT
}
