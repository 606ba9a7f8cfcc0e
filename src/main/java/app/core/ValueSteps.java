package app.core;

/** Collects the steps of an animated value: the value, how many frames it takes and a delay. */
public interface ValueSteps {
    void add(float value, int frames, int delay);
}
