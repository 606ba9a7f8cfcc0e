package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import java.util.List;

/**
 * Sheet for choosing an app icon. Its title is formatted with requestContext.referent.
 */
public final class AppIconPickerItem extends RecyclerSheet {
    public final Drawable currentIcon;
    public final TileSectionAdapter iconAdapter;

    public AppIconPickerItem(BaseActivity baseActivity, IconPackSection iconPackSection, IconPackDownloadManager iconPackDownloadManager, BubbleRenderer bubbleRenderer, SequenceSource sequenceSource, List list, Drawable drawable, Drawable drawable2) {
        super(baseActivity, iconPackSection, bubbleRenderer, baseActivity.getString(R.string.change_app_icon, new Object[]{iconPackSection.requestContext.packageName}), false, 48);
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
}
