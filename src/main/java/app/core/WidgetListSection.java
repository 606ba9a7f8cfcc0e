/*
 * Keeps an ordered list of widget entries for one section, seeded from the owner's widgets on
 * reload and written back to the owner on unbind. Binding shows saved entries first, then any
 * owner providers not yet saved, then an add button. Drag-and-drop, moves, change notifications
 * and update sets all adjust that list; change and update notifications are ignored while the
 * section is read-only.
 */
package app.core;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class WidgetListSection extends BaseSectionController {
   public final ValidatedSortedSpan owner;
   public final boolean showEmpty;
   public final BubbleDataSource context;
   public final WidgetCreator settings;
   public final ArrayList items;
   public final AppDrawerItem sectionHeader;
   public final ActionItem addButton;
   public final ActionItem addWidgetButton;
   public final SelectionGroup dragState;

   public WidgetListSection(
      ItemList list, ValidatedSortedSpan owner, SectionHost appContext, BubbleDataSource context, WidgetCreator settings, int flags
   ) {
      // Bit 0x10 picks 3 rather than 1 for the fourth base argument, bit 0x20 clears the sixth,
      // and bit 0x40 sets showEmpty.
      super(list, true, true, (flags & 0x10) != 0 ? 3 : 1, true, (flags & 0x20) == 0, appContext);
      this.owner = owner;
      this.showEmpty = (flags & 0x40) != 0;
      this.context = context;
      this.settings = settings;
      this.items = new ArrayList();
      this.sectionHeader = new AppDrawerItem(R.drawable.ic_widget_small, this.appContext.getString(R.string.widget_section));
      this.addButton = ActionItemFactory.create$default(this.actionType, R.string.widget_add, null, 0, 0, null, 0, R.drawable.ic_ip_act_add, this.sectionHeader, true, null, 0L, new WidgetAddAction(this, 0), 3262);
      this.addWidgetButton = ActionItemFactory.create$default(this.actionType, R.string.widget_add, null, 0, 0, null, 0, R.drawable.ic_ip_act_widget, this.widgetHeader, true, null, 0L, new WidgetAddAction(this, 1), 3262);
      this.dragState = new SelectionGroup(false);
   }

   @Override
   public final void bindItems(ItemBinder host) {
      // Nothing is bound while the device is in safe mode.
      if (!((WidgetHostManager)this.context).context.getPackageManager().isSafeMode()) {
         List defs = new ArrayList(this.items);
         List providers = this.owner.getProviders();
         // With no providers the section is left empty unless showEmpty is set. Example: saved
         // items [A, B] and providers [B, C] bind A, B, then C, then addButton.
         if (this.showEmpty || !providers.isEmpty()) {
            boolean singleHost = providers.size() == 1;
            int i = 0;

            for(int size = defs.size(); i < size; ++i) {
               Object provider = defs.get(i);
               // Saved entries pass !singleHost, so with exactly one provider they get false here.
               addItem$default(this, host, (AppEntry)provider, null, 3, this.sectionHeader, !singleHost, this.dragState, true, 2);
            }

            Iterator iterator = providers.iterator();

            while(iterator.hasNext()) {
               ClockTextParams provider = (ClockTextParams)iterator.next();
               if (!defs.contains(provider)) {
                  addItem$default(this, host, provider, null, 3, this.sectionHeader, false, this.dragState, false, 2);
               }
            }

            host.add(this.addButton);
         }
      }
   }

   @Override
   public void unbind() {
      super.unbind();
      ItemList list = this.owner;
      Iterable widgets = list.widgets;
      ArrayList cache = this.items;
      // Writes the section's current order back to the owner; owner widgets missing from that list
      // then get an update request from the host manager.
      list.populate(cache, false);

      for(Object element : widgets) {
         ClockTextParams provider = (ClockTextParams)element;
         if (!cache.contains(provider)) {
            WidgetHostManager manager = (WidgetHostManager)this.context;
            manager.requestWidgetUpdate(provider);
         }
      }

   }

   @Override
   public final boolean onItemMove(int fromSection, int toSection, ItemHolder fromHolder, ItemHolder toHold) {
      AppEntry dragged = fromHolder.item;
      AppEntry target = toHold.item;
      if (super.onItemMove(fromSection, toSection, fromHolder, toHold)) {
         return true;
      } else {
         ArrayList items = this.items;
         int from = items.indexOf(dragged);
         int to = items.indexOf(target);
         // indexOf gives -1 for a missing entry, so the move happens only when both entries are in
         // items; section positions and list positions are moved separately, and the adapter is
         // told the section positions.
         if (items.contains(dragged) && items.contains(target)) {
            CalendarUtils.move(fromSection, toSection, this.sectionItems);
            CalendarUtils.move(from, to, items);
            this.getAdapter().notifyItemMoved(fromSection, toSection);
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void addHeader(ArrayList items) {
      items.add(0, this.addWidgetButton);
   }

   @Override
   public final void applyChanges(ItemList owner, List all, List updated, List added, List removed, boolean onLauncher) {
      if (owner.equals(this.owner)) {
         // Changes for this owner are dropped when read-only or when onLauncher is true; added
         // entries go to the end of the list.
         if (!this.readOnly && !onLauncher) {
            if (!added.isEmpty()) {
               this.items.addAll(added);
            }

            if (!removed.isEmpty()) {
               this.items.removeAll(removed);
            }

            this.refreshSection();
         }

      } else {
         super.applyChanges(owner, all, updated, added, removed, onLauncher);
      }
   }

   @Override
   public final void reload() {
      super.reload();
      this.items.clear();
      // Discards the local order and takes the owner's widgets as they are.
      this.items.addAll(this.owner.widgets);
   }

   @Override
   public final void onUpdated(Set allItems, Set updatedItems, Set removedItems) {
      // When read-only nothing happens, not even the base update.
      if (!this.readOnly) {
         Collection updated = (Collection)updatedItems;
         if (!updated.isEmpty()) {
            Iterator iterator = updatedItems.iterator();
            while (iterator.hasNext()) {
               AppEntry item = (AppEntry)iterator.next();
               int index = this.items.indexOf(item);
               if (index != -1) {
                  // Replacing in place keeps the entry's position while storing the updated
                  // instance, matched by equals.
                  this.items.set(index, item);
               }
            }
         }

         if (!removedItems.isEmpty()) {
            this.items.removeAll((Collection)removedItems);
         }

         super.onUpdated(allItems, updatedItems, removedItems);
      }
   }

   @Override
   public boolean acceptItem(AppEntry item, boolean isInternal, SelectionGroup handler) {
      if (super.acceptItem(item, isInternal, handler)) {
         return true;
      } else if (handler != this.dragState) {
         return false;
      } else if (item instanceof ClockTextParams) {
         if (isInternal) {
            this.items.add(item);
            this.refreshSection();
            return true;
         } else {
            // External drops are handed to a background task and reported as not accepted here; a
            // null scope is passed on as null.
            LauncherTask task = new LauncherTask(this, item, null, 11);
            TaskScope scope = this.scope;

            CoroutineLauncher.launch$default(scope == null ? null : scope, null, 0, task, 3);
            return false;
         }
      } else {
         // Only ClockTextParams entries are expected from this section's own drag group.
         Requirements.fail("Failed requirement.");
         return false;
      }
   }
}
