/*
 * Abstract base class with no state or behavior beyond a public no-argument constructor.
 */
package app.core;

public abstract class BaseFeature {

    public BaseFeature() {
    }
}
