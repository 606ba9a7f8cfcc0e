/*
 * Records whether any event carried the target object itself, compared by identity; this class
 * never clears matched.
 */
package app.core;

public final class IdentityMatchListener implements FrameInfo {

    public final MatchTarget target;
    public boolean matched;

    public IdentityMatchListener(MatchTarget target) {
        this.target = target;
    }

    @Override
    public final void onEvent(EventSender event, Object payload) {
        if (payload == this.target) {
            this.matched = true;
        }
    }
}
