package app.core;

/** What RenderNode2.beginRecording returns: the target that a display list is recorded into. */
public final class aQaTyJz9lQvh4qKIrCq {
}
