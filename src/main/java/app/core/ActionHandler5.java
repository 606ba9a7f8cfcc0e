/*
 * Handles three-argument callbacks from settings screens, picking one of four actions by the
 * actionType fixed at construction and working on the shared ChannelHolder. Cases 0 and 1 receive
 * a view holder, a view and a Boolean, and ignore all three values. Cases 2 and 3 use only the
 * Boolean third argument to write a preference. Every branch returns Unit.
 */
package app.core;

import android.view.View;

		public final class ActionHandler5 implements SuspendFunction3 {
    public final int actionType;

    public final ChannelHolder channelHolder;

    public ActionHandler5(ChannelHolder settingsService, int i) {
        this.actionType = i;
        this.channelHolder = settingsService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        int i = this.actionType;
        ChannelHolder channelHolder = this.channelHolder;
        switch (i) {
            case 0:
                SmallImageViewHolder smallImageViewHolder = (SmallImageViewHolder) obj;
                View view = (View) obj2;
                Boolean bool = (Boolean) obj3;
                // The getClass call throws NullPointerException if the Boolean is null, even
                // though its value is never read.
                bool.getClass();
                NavigationHost navigationHost = channelHolder.navigationHost;
                ((ActionDispatcher7) navigationHost.navigator).openScreen(new ActionDispatcher(11, navigationHost));
                return unit;
            case 1:
                SmallImageViewHolder smallImageViewHolder2 = (SmallImageViewHolder) obj;
                View view2 = (View) obj2;
                Boolean bool2 = (Boolean) obj3;
                bool2.getClass();
                BatchSettings.launch(channelHolder.scope, new SearchSettingsAction(channelHolder, 1));
                return unit;
            case 2:
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                // Unboxing throws on a null Boolean; otherwise the value is stored under the
                // empty-search-suggestions preference key.
                PreferenceUtils.putBoolean(channelHolder.preferences, "dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", booleanValue);
                return unit;
            // Any actionType other than 0 to 2 takes this branch and pushes the Boolean into the
            // search gesture preference.
            default:
                ((Boolean) obj3).booleanValue();
                SearchGesturePolicy searchGestureSettings = channelHolder.gestureSettings;
                searchGestureSettings.searchGesturePreference.setValue((Boolean) obj3);
                return unit;
        }
    }
}
