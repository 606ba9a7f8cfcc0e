package app.core;

import android.view.View;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments: a Kotlin Function3 (a suspend lambda of two parameters takes its
 * continuation third). Implementations name the one method differently (invoke, invokeWith, launch,
 * executeWith, create, invokeCollect); each name hands on to the next until it reaches the overridden one.
 */
public interface SuspendFunction3 extends Function3<Object, Object, Object, Object> {

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return invokeWith(first, second, third);
    }

    default Object invokeWith(Object first, Object second, Object third) {
        return launch(first, second, third);
    }

    default Object launch(Object first, Object second, Object third) {
        return executeWith(first, second, third);
    }

    default Object executeWith(Object first, Object second, Object third) {
        return create(first, second, third);
    }

    /** Arguments of a toggle's collector go on to invokeCollect; any others go back to invoke. */
    default Object create(Object first, Object second, Object third) {
        if ((first == null || first instanceof ToggleTarget) && (second == null || second instanceof View)
                && (third == null || third instanceof Continuation2)) {
            return invokeCollect((ToggleTarget) first, (View) second, (Continuation2) third);
        }
        return invoke(first, second, third);
    }

    /** The call as a toggle's collector makes it: the target, its view and the continuation to resume. */
    default Object invokeCollect(ToggleTarget target, View view, Continuation2 completion) {
        return invoke(target, view, completion);
    }

    /** The call as the dialogs' selectable items make it: the holder, the view and the item's checked state. */
    default Object onSelectionChanged(Object holder, Object view, boolean checked) {
        return invoke(holder, view, checked);
    }
}
