package app.core;

/** What a suspended wallpaper call keeps as its receiver in its frame (ResumeContinuation8.receiver). */
public interface Receiver {
}
