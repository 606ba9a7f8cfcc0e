/*
 * A list item for one favorite, read from the card context's BindingPair payload: the pair's first
 * part is the favorite key and its second the id handed to the favorites store. Items order by
 * viewType as group and by the favorite's ordinal as sequence. A visibility query runs the check
 * and, only when it passes, calls LauncherApp.logEvent with the "favorites" tag and updates the
 * store's subscription. A click does the same after the click handler runs. Binding accepts only a
 * HomeTileTipHolder.
 */
package app.core;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

public final class FavoriteItem extends ItemBase implements OrderedItem {
    public final CharSequence title;
    public final int viewType;
    public final SuspendFunction clickHandler;
    public final ActionFunction visibilityCheck;
    public final SubscriptionHub favoritesStore;
    public final boolean showIcon;
    public final boolean enabled;
    public final NotificationCallback itemId;
    public final MessageKey favorite;
    public final int flags;

    public FavoriteItem(CardContext cardContext, CharSequence label, CharSequence title, int buttonStyle, LauncherQueries queries, int viewType, SuspendFunction clickHandler, ActionFunction visibilityCheck, ButtonFactory buttonFactory, SubscriptionHub favoriteStore) {
        // The id is 274877906944 (2^38) plus the favorite's ordinal, so ordinal 3 gives
        // 274877906947. A null queries falls back to SetupActions(7), which answers no drawable.
        // The icon is the queries run on the context (kind 5 of the left-out FunctionReferenceAdapter).
        super(42, ButtonFactory.createButton$default(buttonFactory, DispatcherHolder.asText(label), buttonStyle, new SuspendFunction() {
            @Override
            public Object invoke(Object context, Object continuation) {
                return (queries == null ? new SetupActions(7) : queries).handle(context);
            }
        }, null, 113), 274877906944L + ((BindingPair) cardContext.payload).first.ordinal(), null, 8);
        AtomicLong idCounter = IdGenerator.subIdCounter;
        this.title = title;
        this.viewType = viewType;
        this.clickHandler = clickHandler;
        this.visibilityCheck = visibilityCheck;
        this.favoritesStore = favoriteStore;
        // The icon is shown only when real queries were given, not when the SetupActions fallback
        // supplies the drawable.
        this.showIcon = queries != null;
        this.enabled = true;
        this.itemId = ((BindingPair) cardContext.payload).second;
        this.favorite = ((BindingPair) cardContext.payload).first;
        // Flags are 3 when a visibility check exists and 0 otherwise.
        this.flags = visibilityCheck != null ? 3 : 0;
    }

    @Override
    public final int getGroup() {
        return this.viewType;
    }

    @Override
    public final int getSequence() {
        return this.favorite.ordinal();
    }

    @Override
    public final boolean isVisible(int i) {
        ActionFunction check = this.visibilityCheck;
        // Without a check, StateChecks.checkNotNull is called with the message and the item
        // answers not visible.
        if (check == null) {
            StateChecks.checkNotNull("Required value was null.");
            return false;
        } else if (!((Boolean) check.invoke(this)).booleanValue()) {
            return false;
        } else {
            String value = this.favorite.value;
            // Event code 2 marks a shown favorite and carries the favorite's value; the store is
            // updated only after this point.
            LauncherApp.logEvent(2, 2, "favorites", value);
            this.favoritesStore.updateSubscription(this.favorite, this.itemId);
            return true;
        }
    }

    @Override
    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final void onClick(ItemBinder event, CoroutineScopeHolder accessibilityLabelsManager, View view) {
        super.onClick(event, accessibilityLabelsManager, view);
        String value = favorite.value;
        // Event code 5 marks a click, logged before the handler and the store update.
        LauncherApp.logEvent(5, 2, "favorites", value);
       clickHandler.invoke(this, view);
        favoritesStore.updateSubscription(favorite, itemId);
    }

    @Override
    public final int compareTo(Object other) {
        // The other object must be an OrderedItem, or the cast throws ClassCastException.
        return this.compareItems((OrderedItem) other);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }


    @Override
    public final void bindViewHolder(CoroutineScopeHolder holder) {
        super.bindViewHolder(holder);
        if(holder instanceof HomeTileTipHolder ){
          HomeTileTipHolder tile= (HomeTileTipHolder) holder;
          tile.button.setVisibility(View.VISIBLE);
          tile.button.setText(title);
          // GONE rather than INVISIBLE, so a favorite without queries takes no space for the icon.
          tile.iconView.setVisibility(!showIcon ? View.GONE : View.VISIBLE);


        }else{
            // Any other holder type is passed to failRequirement.
            CallbackRunner.failRequirement("Failed requirement for ", holder);
        }
    }

    @Override
    public final String toString() {
        return "Thsi{tt=" + this.favorite + '}';
    }
}
