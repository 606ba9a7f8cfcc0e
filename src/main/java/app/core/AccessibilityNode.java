package app.core;

/** A service in the DI container that holds the screen events' reducer, which start-up starts. */
public class AccessibilityNode {
    public final ScreenEventReducer screenEvents;

    public AccessibilityNode(ScreenEventReducer screenEvents) {
        this.screenEvents = screenEvents;
    }
}
