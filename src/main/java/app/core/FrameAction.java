/*
 * Per-frame work: subclasses implement doFrame, and onReset does nothing by default.
 */
package app.core;

public abstract class FrameAction {
    public abstract void doFrame();

    public void onReset() {
    }
}
