package app.core;

/** Whether a widget's parent may take over its touch events. */
public enum InterceptMode {
    BLOCK_TOUCH_INTERCEPTION,
    ALLOW_TOUCH_INTERCEPTION
}
