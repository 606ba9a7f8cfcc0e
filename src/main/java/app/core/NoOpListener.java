/*
 * Provides empty onEnter and onExit so subclasses override only the callbacks they need.
 */
package app.core;

public abstract class NoOpListener implements LifecycleListener {
    @Override
    public void onEnter() {
    }

    @Override
    public void onExit() {
    }
}
