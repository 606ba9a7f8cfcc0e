package app.core;

/** The stored state of a subtitle track, as a snapshot of its cues gives it. */
public interface CueStore {
}
