package app.core;

import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * The search list's item host (the container hands it out): it binds an item's own view and handles
 * clicks on a row's inner views. A bound item (a pop-up folder) opens its pop-up; a click on an inner view does
 * nothing more than the row's own click (a guess).
 */
public class DraftStore {
    /**
     * Binds item to its view inside itemView (a bound item row, ShortcutAction2's type 3: a pop-up folder): the folder's
     * pop-up (BubbleConversationView over a BubbleViewModel, its header the folder's label) opens from the view over the
     * activity and lists the folder's apps, each row launching its app through controller as the search list's rows do.
     */
    public void bindItem(Object item, Object controller, ViewItem itemView, View view) {
        AppEntry folder = (AppEntry) item;
        List<AppEntry> apps = Collections.emptyList();
        for (FolderContents contents : KoinJavaComponent.<FolderRepository>get(FolderRepository.class).folders()) {
            if (contents.folder.key.equals(folder.key)) apps = contents.items;
        }
        List<BubbleItem> items = new ArrayList<>();
        for (AppEntry app : apps) items.add(new BubbleItem(app.title, false, app.info));
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        BubbleViewModel popup = new BubbleViewModel(new BubbleItem(folder.title, true, folder.info), items,
                new Point(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2), new WidgetGroup(Collections.emptyList()), false,
                new ReplyDraftStore(), KoinJavaComponent.get(EventDispatcher2.class), KoinJavaComponent.get(BubbleRenderer.class),
                KoinJavaComponent.get(ActivityLauncher.class), KoinJavaComponent.get(Callbacks.class),
                KoinJavaComponent.get(BubbleDataSource.class));
        for (AppEntry app : apps) popup.rows.add(new ListRow(1, app, null));
        popup.listAdapter.listener = (ItemBinder) controller;
        KoinJavaComponent.<ScreenTracker>get(ScreenTracker.class).swapScreenState(popup, null);
    }

    /** Handles a click on view, an inner view of the row of app (AppWidgetItem.layoutId). */
    public void onViewClick(Object app, Object binder, Object holder, View view) {
    }
}
