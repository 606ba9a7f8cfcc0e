/*
 * Builds the onboarding list step where the user picks favorite apps, with a header, a star
 * description row and a recommendation row with a check icon. The toolbar title shows the live
 * selection count from the inherited entries. Confirming with no selection only schedules an item
 * callback. Otherwise it may append a settings shortcut, confirms through the base section, and
 * then logs and runs the host's call arguments. Whether a listener is present decides if back is
 * allowed, if the shortcut may be added and if the logging and host callback run.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import java.util.List;

public final class FavoritesOnboardingStep extends WidgetListSection implements NoFavoritesHost {
    public static final int NO_FLAGS = 0;
    public final ActionHost listener;
    public final ItemFactory itemFactory;
    public final AppConfig2 settings2;
    public final List items;

    public FavoritesOnboardingStep(ActionHost listener, ItemFactory itemFactory, AppConfig2 settings2, SectionHost host, BubbleDataSource bubbleDataSource, WidgetCreator widgetCreator) {
        super(((LauncherModel) host.holder).listContext, ((LauncherModel) host.holder).listData, host, bubbleDataSource, widgetCreator, 28);
        this.listener = listener;
        this.itemFactory = itemFactory;
        this.settings2 = settings2;
        // Both action rows are built through the same factory with their texts and icons; the
        // recommended text is passed as a string rather than a resource id.
        ActionItem starItem = ActionItemFactory.create$default(actionType, R.string.favorites_description_v2, null, 4, 0, null, 0, R.drawable.ic_ip_act_star, null, true, null, 0L, null, 7610);
        ActionItemFactory builder = actionType;
        String recommended = appContext.getString(R.string.eight_favorites_recommended_long_v3);
        TextMarkup markup = TextMarkups.DEFAULT;
        ActionItem checkItem = ActionItemFactory.create$default(builder, 0, DispatcherHolder.wrapText(recommended).toString(), 4, 0, null, 0, R.drawable.ic_ip_act_check_circle, null, true, null, 0L, null, 7609);
        // The items are fixed when the step is built, so getItems returns the same three elements
        // no matter what the user selects.
        this.items = ListFactory.listOf(new ListElement[]{
                new SectionDescriptor(appContext, R.string.edit_favorites_screen_title, 0, null, null, 60),
                starItem,
                checkItem
        });
    }

    @Override
    public final ToolbarTitle getToolbarTitle() {
        Context requireContext = appContext;
        Object[] objArr = new Object[2];
        int size = entries.size();
        // The size is passed twice: first to choose the plural form, then as the format argument,
        // so 3 selected apps gives the form for three with the number 3 filled in.
        objArr[0] = requireContext.getResources().getQuantityString(R.plurals.select_apps, size, size);
        objArr[1] = requireContext.getText(R.string.eight_favorites_recommended_short);
        return new ToolbarTitle(requireContext.getString(R.string.concatenation_middot, objArr), 1, false, null, 26);
    }

    public final void addSettingsShortcutIfNeeded() {
        if (listener != null) {
            Boolean bool = settings2.getBoolean("onboarding_add_settings_shortcut_to_favorites");
            // A missing setting comes back as null and is read as false, so the shortcut is added
            // only when the key is stored as true.
            if (bool != null ? bool.booleanValue() : false) {
                entries.add(itemFactory.createItem(21));
            }
        }
    }

    @Override
    public final boolean isBackAllowed() {
        ActionHost actionHost = listener;
        // With a listener set, back is always refused. Without one, the base section decides.
        return actionHost == null ? super.isBackAllowed() : false;
    }

    @Override
    public final void onConfirm(View view) {
        // An empty selection stops here, so no shortcut is added, the base confirm does not run
        // and nothing is logged.
        if (entries.size() == 0) {
            ItemCallback callback = new ItemCallback(3, this);
            ViewCallbacks.schedule(viewOwner, callback);
            return;
        }
        // The shortcut is appended to entries before the base confirm runs, so the base sees it as
        // part of the selection.
        addSettingsShortcutIfNeeded();
        super.onConfirm(view);
        ActionHost actionHost2 = listener;
        if (actionHost2 != null) {
            LauncherApp instance = LauncherApp.instance;
            EventCategory logTarget = EventCategory.SELECTION;
            instance.getClass();
            LauncherApp.logEvent(5, 4, "select_favorites", "button_confirm");
            CallArgs callArgs = (CallArgs) actionHost2.callArgs;
            // The host's call arguments may be null, in which case only the log event happens.
            if (callArgs != null) {
                callArgs.run();
            }
        }
    }

    @Override
    public final List getItems() {
        return items;
    }
}
