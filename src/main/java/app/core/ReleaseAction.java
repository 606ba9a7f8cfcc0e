/*
 * Releasable whose run only calls getClass on target, which throws NullPointerException if target
 * is null.
 */
package app.core;

public final class ReleaseAction implements Releasable {
    public final BaseFragment target;

    public ReleaseAction(BaseFragment baseFragment) {
        this.target = baseFragment;
    }

    @Override
    public final void run() {
        this.target.getClass();
    }
}
