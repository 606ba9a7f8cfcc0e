/*
 * Three emphasis levels, each carrying a fixed weight between 0.0 and 0.8.
 */
package app.core;

public enum Emphasis {
    NONE(0.0f),
    NORMAL(0.45f),
    EMPHASIZED(0.8f);

    public final float weight;

    Emphasis(float weight) {
        this.weight = weight;
    }
}
