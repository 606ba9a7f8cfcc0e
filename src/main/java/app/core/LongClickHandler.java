/*
 * Handles one long-click by choosing one of two behaviours from the integer type fixed at
 * construction, then casting the three untyped constructor objects to what that behaviour needs.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import kotlin.jvm.functions.Function2;

/** Long-click listener shared by several views; handlerType selects the behaviour. */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int handlerType;
    public final Object host;
    public final Object item;
    public final Object listener;

    public LongClickHandler(Object host, Object item, Object listener, int handlerType) {
        this.handlerType = handlerType;
        this.host = host;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final boolean onLongClick(View view) {
        int handlerType = this.handlerType;
        boolean handled = false;
        switch (handlerType) {
            // Type 0 uses the home activity and two SettingsHolders. It starts HomeLaunchCoroutine
            // in the activity scope with the listener holder, then calls the item holder's
            // callback with null if one is set, and it always consumes the event.
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.host;
                SettingsHolder itemHolder = (SettingsHolder) this.item;
                SettingsHolder listenerHolder = (SettingsHolder) this.listener;
                CoroutineLauncher.launch(ActivityScopesKt.activityScope(homeActivity), null, 0, new HomeLaunchCoroutine(listenerHolder, homeActivity, null, 11), 3);
                Callback callback = (Callback) itemHolder.callback;
                if (callback != null) {
                    callback.accept(null);
                }

                return true;
            default:
                // Every other handlerType expects a view holder, a click block and the adapter
                // (ItemViewHolder's sheet adapter, a list adapter).
                app.core.ThemeItemHolder holder = (app.core.ThemeItemHolder) this.host;
                Function2 block = (Function2) this.item;
                app.core.AbstractRecyclerAdapter factory = (app.core.AbstractRecyclerAdapter) this.listener;
                // A position of -1 skips the block and returns false, so the event is not
                // consumed. Any other position looks up the adapter's item there and returns the
                // block's Boolean result for this view and item.
                int pos = holder.getPosition();
                return pos != -1 ? ((Boolean) block.invoke(view, factory.items.get(pos))).booleanValue() : handled;
        }
    }
}
