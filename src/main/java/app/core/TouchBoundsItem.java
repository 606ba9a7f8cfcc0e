/*
 * Describes a list item whose view has a touch-bounds button and a user section, built for an app
 * entry and a page task scope. A click on that button launches a task in the owner scope. Binding
 * shows or hides both views depending on whether users are supported.
 */
package app.core;

import android.view.View;

import dralalio.launcher.R;

public final class TouchBoundsItem extends BaseTouchItem {
    public final TaskScope owner;

    public TouchBoundsItem(AppEntry appItem, PageTaskScope owner) {
        super(59, appItem, 0L, null, 12);
        this.owner = owner;
    }

    @Override
    public final void onClick(ItemBinder itemBinder, CoroutineScopeHolder holder, View view) {
        // Only this button is handled here; clicks on other views go to the base item.
        if (view.getId() == R.id.button_touch_bounds) {
            CoroutineLauncher.launch(owner, null, 0, new TouchBoundsLambda(itemBinder, this, null, 12), 3);
        } else {
            super.onClick(itemBinder, holder, view);
        }
    }

    @Override
    public final void bind(CoroutineScopeHolder holder) {
        if (holder instanceof TouchBoundsHolder) {
            boolean supportsUsers = UserSupport.supportsUsers();
            TouchBoundsHolder touchBoundsHolder = (TouchBoundsHolder) holder;
            // GONE rather than INVISIBLE, so the hidden views take no layout space.
            touchBoundsHolder.touchBoundsButton.setVisibility(supportsUsers ? View.VISIBLE : View.GONE);
            touchBoundsHolder.userSection.setVisibility(supportsUsers ? View.VISIBLE : View.GONE);
            // Base binding runs only after visibility is set, and only for this holder type; any
            // other holder goes to Requirements.require instead.
            super.bind(holder);
        } else {
            Requirements.require("Failed requirement.");
        }
    }
}
