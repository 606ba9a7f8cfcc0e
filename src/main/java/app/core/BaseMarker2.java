/*
 * Abstract base class with only a no-argument constructor and no members.
 */
package app.core;

public abstract class BaseMarker2 {
    public BaseMarker2() {
    }
}
