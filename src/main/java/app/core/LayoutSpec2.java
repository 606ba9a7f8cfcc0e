package app.core;

/** The layout of a subtitle track, as a snapshot of its cues gives it. */
public interface LayoutSpec2 {
}
