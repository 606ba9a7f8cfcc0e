package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import java.util.List;

/**
 * Sheet for choosing an app icon. Its title is formatted with the app's label (requestContext.packageName, AppEntry's label field).
 */
public final class AppIconPickerItem extends RecyclerSheet implements CustomIconSuggestionsController, SuggestionsView, SuggestionsLayout, MessageBar {
    public final Drawable currentIcon;
    public final TileSectionAdapter iconAdapter;

    public AppIconPickerItem(BaseActivity baseActivity, IconPackSection iconPackSection, IconPackDownloadManager iconPackDownloadManager, BubbleRenderer bubbleRenderer, SequenceSource sequenceSource, List list, Drawable drawable, Drawable drawable2) {
        super(baseActivity, iconPackSection, bubbleRenderer, baseActivity.getString(R.string.change_app_icon, new Object[]{iconPackSection.requestContext.title}), false, 48);
        // currentIcon keeps the second drawable; the picker entry shows the first.
        this.currentIcon = drawable2;
        this.iconAdapter = new TileSectionAdapter(activity, coroutineScope, iconPackDownloadManager, sequenceSource.settings, sequenceSource.colorScheme, sequenceSource.tileBinder, sequenceSource.onClick, sequenceSource.onStart, sequenceSource.onStop, sequenceSource.tileCallbacks, sequenceSource.onClosed);
        this.recyclerView.setAdapter(this.iconAdapter);
        // setAll replaces the icon list. An entry for the first drawable and a marker are then
        // appended to the tileBinder's list.
        this.iconAdapter.iconList.setAll(list);
        TaskDispatcher4 listener = new TaskDispatcher4(21, this);
        List entries = ListFactory.listOf(new PickerEntry[]{new IconPickerEntry(drawable, listener), new MarkerEntry(1)});
        this.iconAdapter.tileBinder.iconList.addAll(entries);
    }

    @Override // app.core.RecyclerSheet
    public final void onEnter() {
        // The base entry logic runs first, then a background task starts in the sheet's coroutine
        // scope.
        super.onEnter();
        BackgroundTaskLambda task = new BackgroundTaskLambda(this, null, 12);
        CoroutineLauncher.launch(coroutineScope, null, 0, task, 3);
    }

    /** Its suggestions come from the icon pack section that it shows (IconPackSection's filterPacks). */
    @Override
    public Object getSuggestionSource() {
        return screen;
    }

    @Override
    public SuggestionsView getSuggestionsView() {
        return this;
    }

    @Override
    public Object getCurrentIcon() {
        return currentIcon;
    }

    @Override
    public Object getScopeOwner() {
        return activity;
    }

    /**
     * A picked suggestion becomes the app's custom icon, as the reset entry resets it (TaskDispatcher4 21): the
     * section's customizer runs in the section's scope (HomeLaunchCoroutine 16) with the pack's drawable; the sheet goes.
     */
    @Override
    public void onClickOnSuggestion(CustomIconSuggestion suggestion) {
        IconPackSection section = (IconPackSection) screen;
        ItemCustomization customization = new ItemCustomization((ResolvedResource) ((CustomIcon) suggestion).value, null);
        CoroutineLauncher.payload(section.scope, null, 0, new HomeLaunchCoroutine(section, customization, null, 16), 3);
        dismissWithAnimation();
    }

    /** Each suggestion is a tile after the section's: its pack's name and its drawable; a tap picks it. */
    @Override
    public Object showSuggestions(Object appEntry, Object iconPack, Object currentIcon, java.util.Collection<?> suggestions,
            kotlin.jvm.functions.Function1<?, ?> onClick, kotlin.coroutines.Continuation<?> continuation) {
        java.util.ArrayList<Object> tiles = new java.util.ArrayList<>();
        for (Object suggestion : suggestions) {
            ResolvedResource resource = (ResolvedResource) ((CustomIcon) suggestion).value;
            Drawable icon;
            CharSequence name;
            try {
                android.content.pm.PackageManager pm = activity.getPackageManager();
                icon = pm.getResourcesForApplication(resource.getPackageName()).getDrawable(resource.getId(), null);
                name = pm.getApplicationLabel(pm.getApplicationInfo(resource.getPackageName(), 0));
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                continue;
            }
            tiles.add(new SheetTileItem(name, icon, new ActionFunction() {
                @Override
                public Object invoke(Object argument) {
                    return ((kotlin.jvm.functions.Function1<Object, Object>) onClick).invoke(suggestion);
                }
            }, 3));
        }
        iconAdapter.iconList.addAll(tiles);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object iconFor(int resId) {
        return activity.getDrawable(resId);
    }

    @Override
    public SuggestionsLayout getLayout() {
        return this;
    }

    @Override
    public MessageBar getMessageBar() {
        return this;
    }

    /** The message that the picker shows when its suggestions can't be had: the server can't be reached. */
    @Override
    public int getMessageId() {
        return R.string.error_no_server_connection;
    }

    @Override
    public void show(StatusMessage message) {
        android.widget.Toast.makeText(activity, message.messageId, android.widget.Toast.LENGTH_LONG).show();
    }
}
