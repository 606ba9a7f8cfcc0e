package app.core;

/** Mode that RenderNode2 implementations share as their default value. */
public enum DefaultMode {
    NONE
}
