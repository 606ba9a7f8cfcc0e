package app.core;

/** An item whose animation an {@link AnimationFinishListener} is told has finished. */
public interface AnimationTarget {
}
