package app.core;

/**
 * Something known by a string id: in the onboarding flow one variant of a step (Filter), or an
 * event of the flow's state machine, or a shape option (CutoutShape, whose filter is its shape); implementers name its step shape, scheme, dispatcher, screen
 * or feature. Each default hands on to the next name in a ring, so a caller may use any of them
 * and reaches the one name that the implementer writes.
 */
public interface CallContext {

    String getId();

    default Filter getShape() {
        return getScheme();
    }

    default Filter getScheme() {
        return getDispatcher();
    }

    default Filter getDispatcher() {
        return getScreen();
    }

    default Filter getScreen() {
        return getFeature();
    }

    default Filter getFeature() {
        return getShape();
    }
}
