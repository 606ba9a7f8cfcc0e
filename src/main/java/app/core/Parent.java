package app.core;

/** The source that a subscription belongs to (BaseSubscription.getParent). */
public interface Parent {
}
