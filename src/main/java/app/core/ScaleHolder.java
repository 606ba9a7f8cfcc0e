/*
 * Holds a single scale value, fixed at construction to 1.0.
 */
package app.core;

public final class ScaleHolder {
    public final ScaleValue scale;
    
    public ScaleHolder() {
        this.scale = Defaults.of(1.0f);
    }
}
