/*
 * Handles a click on one tab icon. It first stops every tab view from taking more clicks, then
 * moves the shared selection index in the RetryCounter to this tab. It redraws the old and new tab
 * icons and starts the follow-up work as a coroutine in the owner's scope.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TabSwitchClickListener implements View.OnClickListener {
    public final SmallImageViewHolder owner;
    public final int index;
    public final ArrayList views;
    public final RetryCounter state;
    public final LinkedHashMap imageViews;
    public final int iconStyle;
    public final RefreshTask tracker;

    public TabSwitchClickListener(SmallImageViewHolder owner, int index, ArrayList views, RetryCounter state, LinkedHashMap imageViews, int iconStyle, RefreshTask tracker) {
        this.owner = owner;
        this.index = index;
        this.views = views;
        this.state = state;
        this.imageViews = imageViews;
        this.iconStyle = iconStyle;
        this.tracker = tracker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every view in the list is made unclickable first, even when the clicked tab is already
        // selected.
        ArrayList list = this.views;
        int size = list.size();
        int j = 0;
        while (j < size) {
            Object next = list.get(j);
            j++;
            ((View) next).setClickable(false);
        }
        RetryCounter retryCounter = this.state;
        int i = retryCounter.index;
        int i2 = this.index;
        // Example: with index 1 selected and tab 2 clicked, the state index becomes 2, and then
        // the icons at 2 and 1 are rebuilt. Clicking tab 2 again skips this block.
        if (i2 != i) {
            retryCounter.index = i2;
            Integer valueOf = Integer.valueOf(i2);
            // Icons are built after the index changes, so buildIcon sees the new selection. A tab
            // with no ImageView in the map is skipped.
            ImageView imageView = (ImageView) this.imageViews.get(valueOf);
            if (imageView != null) {
                imageView.setImageDrawable(IconFactory.buildIcon(this.iconStyle, retryCounter, i2));
            }
            ImageView previousView = (ImageView) this.imageViews.get(Integer.valueOf(i));
            if (previousView != null) {
                previousView.setImageDrawable(IconFactory.buildIcon(this.iconStyle, retryCounter, i));
            }
        }
        LauncherScreen launcherScreen = this.owner;
        // The coroutine is launched on every click, whether or not the selection changed, and it
        // gets the tracker and the shared state.
        CoroutineLauncher.launch(launcherScreen.scope, null, 0, new CoroutineLambda(launcherScreen, this.tracker, retryCounter, null, 11), 3);
    }
}
