package app.core;

/** Dialog buttons. The answers a confirmation dialog gives back are ButtonType values. */
public class DialogButton {
    public static final ButtonType POSITIVE = ButtonType.POSITIVE;
    public static final ButtonType NEUTRAL = ButtonType.NEUTRAL;
}
