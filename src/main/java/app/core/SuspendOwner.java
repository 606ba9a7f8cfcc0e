package app.core;

import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scrolling node a scroll container keeps (ViewStateController makes it when attached and updates it when its
 * settings change): its orientation index, the state node it scrolls, the overscroll listener, the view scope, and
 * whether it runs reversed and is shown. Its scroll actions run in the node's coroutine scope (LambdaDispatcher 9).
 */
public final class SuspendOwner extends Modifier.Node {
    public int index;
    public Object node;
    public Object listener;
    public Object viewScope;
    public boolean reversed;
    public boolean visible;
    /** The scrolling logic that its scroll actions go through (SoundPlayCoroutine.kt's packed scroll hands it on). */
    public Object function;

    public SuspendOwner(int index, Object node, Object listener, Object viewScope, boolean reversed, boolean visible) {
        update(index, node, listener, viewScope, reversed, visible);
    }

    public void update(int index, Object node, Object listener, Object viewScope, boolean reversed, boolean visible) {
        this.index = index;
        this.node = node;
        this.listener = listener;
        this.viewScope = viewScope;
        this.reversed = reversed;
        this.visible = visible;
    }

    public CoroutineScope getScope() {
        return getCoroutineScope();
    }

    /**
     * The node's suspend steps, one a frame: SuspendContinuation13 re-enters resume(owner, frame), SuspendResume and
     * SuspendResultContinuation resume(owner, argument, frame), SuspendResultContinuation2 resume(frame). No file shows its body (a guess, BRIEF decision 5):
     * each ends at once with Unit, so no frame is suspended.
     */
    public static Object resume(SuspendOwner owner, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object resume(SuspendOwner owner, Object argument, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public Object resume(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
