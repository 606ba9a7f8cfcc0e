/*
 * A list tile with view type 3 that is shown expanded or collapsed for a host object, which
 * decides whether the tile is enabled and binds its toggle. Binding needs an ExpandableViewHolder,
 * turns its chevron to match the state and passes the collapsed flag to the host. A click outside
 * the expand button on a collapsed tile goes to the base tile. Any other click looks for a started
 * HomeActivity and, if that activity's screen is a BubbleConversationView, launches work for this
 * tile's entry in that screen's scope.
 */
package app.core;

import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;

public final class ExpandableTileItem extends TileItem implements InputMarker {
   public static final ExpandableTileCompanion Companion = new ExpandableTileCompanion();
   public final BatchedNotification host;
   public final boolean expanded;
   public final DraftStore navigator;
   public final Callbacks itemData;
   public final int viewType;

   public ExpandableTileItem(AppEntry entry, AppEntry secondEntry, BatchedNotification host, int order, boolean disabled, boolean expanded, DraftStore navigator, TouchCallback touchCallback, Callbacks itemData) {
      super(entry, secondEntry, order, disabled, touchCallback, 32);
      TileDefaults.Companion.getClass();
      this.host = host;
      this.expanded = expanded;
      this.navigator = navigator;
      this.itemData = itemData;
      this.viewType = 3;
   }

   @Override
   public final boolean isEnabledAt(int position) {
      // Enablement is whatever the host returns from dismiss for this tile's data, so the position
      // argument plays no part.
      return this.host.dismiss(this.itemData);
   }

   @Override
   public final int getViewType() {
      return this.viewType;
   }

   @Override
   public final void onClick(ItemBinder tile, CoroutineScopeHolder holder, View view) {
      // When collapsed, only the expand button takes the conversation path; when expanded, every
      // click takes it and base tile handling is skipped.
      if (!this.expanded && view.getId() != R.id.expand_button) {
         super.onClick(tile, holder, view);
         return;
      }
      DraftStore navigator = this.navigator;
      AppEntry entry = this.entry;
      navigator.getClass();
      ActivityRegistry registry = ActivityRegistry.INSTANCE;
      HomeActivity activity;
      // Find the first live HomeActivity that is at least started
      found: {
         // The scan holds the registry's lock; entries are weak references, so cleared ones and
         // non-HomeActivity objects become null and are skipped, as are finishing activities.
         synchronized (registry) {
            ActivityIterator activities = ActivityRegistry.activities();
            while (activities.hasNext()) {
               Object candidate = ((WeakReference) activities.next()).get();
               if (!(candidate instanceof HomeActivity)) {
                  candidate = null;
               }
               activity = (HomeActivity) candidate;
               if (activity == null || activity.isFinishing()) {
                  continue;
               }
               if (activity.lifecycleRegistry.currentState.isAtLeast(LifecycleStage.STARTED)) {
                  break found;
               }
            }
            // Reached only when no entry qualified, so the click does nothing further.
            activity = null;
         }
      }

      if (activity != null) {
         LauncherScreen current = activity.currentScreen;
         LauncherScreen screen;
         if (current instanceof BubbleConversationView) {
            screen = (BubbleConversationView) current;
         } else {
            screen = null;
         }
         // With no started HomeActivity or a screen of another kind, the click is dropped with no
         // fallback to the base tile.
         if (screen != null) {
            BubbleConversationView conversation = (BubbleConversationView) screen;
            CoroutineLauncher.launch(conversation.scope, null, 0, new BillingLambda(conversation, entry, null, 26), 3);
            return;
         }
      }
   }

   @Override
   public final boolean isSameAs(ViewItem other) {
      // Tiles match only when the base check passes and both share the expanded state and an equal
      // host, so toggling makes the tile count as changed.
      if (super.isSameAs(other) && other instanceof ExpandableTileItem) {
         ExpandableTileItem otherItem = (ExpandableTileItem) other;
         if (otherItem.expanded == this.expanded && EqualityUtils.areEqual(otherItem.host, this.host)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void bindViewHolder(CoroutineScopeHolder holder) {
      if (holder instanceof ExpandableViewHolder) {
         super.bindViewHolder(holder);
         boolean expanded = this.expanded;
         // Chevron points up when expanded
         float rotation = expanded ? 180.0F : 0.0F;
         ExpandableViewHolder expandableHolder = (ExpandableViewHolder) holder;
         View chevron = expandableHolder.chevron;
         if (chevron != null) {
            chevron.setRotation(rotation);
         }

         // The host gets the inverse of expanded: an expanded tile passes false.
         boolean collapsed = !expanded;
         this.host.bindToggle(this.entry, expandableHolder, collapsed);
         return;
      }
      // Any other holder type fails here.
      Preconditions.fail("Failed requirement.");
   }
}
