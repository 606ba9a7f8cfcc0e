package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import org.koin.java.KoinJavaComponent;

/**
 * A sheet over the activity's content that shows its items in a list: the title heads the sheet
 * root (dialog_sheet_root) over its recycler view. The icon picker of a section (AppIconPickerItem)
 * and the dialog sheets with a small icon (SmallImageViewHolder) are such sheets. Their work runs
 * in coroutineScope, which ends when the sheet is removed; onEnter runs once the sheet has come in.
 * Its activity is a BaseActivity as its subclasses take it; the app's screens are ActivityBases (which
 * extend BaseActivity), and the overlay works on one.
 */
public abstract class RecyclerSheet extends SheetOverlay {
    /** The activity that the sheet covers, as its actions start activities from it (target is the same). */
    public final BaseActivity activity;
    public final BaseActivity target;
    /** The tracked screen that the sheet shows. */
    public final TrackedScreen screen;
    public final RecyclerView recyclerView;
    public final CoroutineJob coroutineScope = CoroutineLauncher.mainScope();
    public final CharSequence title;
    /** A dialog sheet's message and the listener that hears its items (null for a section's sheet). */
    public final CharSequence message;
    public final Object listener;
    /** Whether the sheet's items are picked one by one (one column). */
    public boolean selectionEnabled;

    /**
     * A section's sheet: the activity, the section's screen, the renderer, the title and whether
     * it animates its dismissal; mask is the compiled call's default-argument mask.
     */
    public RecyclerSheet(BaseActivity activity, TrackedScreen screen, BubbleRenderer renderer, CharSequence title,
            boolean animateDismiss, int mask) {
        super((ActivityBase) activity, screen, renderer, 0, animateDismiss);
        this.activity = activity;
        this.target = activity;
        this.screen = screen;
        this.title = title;
        this.message = null;
        this.listener = null;
        this.recyclerView = setUpList(title);
    }

    /**
     * A dialog sheet: the activity, its screen, the title, the message and the listener of its
     * items, shown with the renderer that the container hands to the overlays.
     */
    public RecyclerSheet(BaseActivity activity, TrackedScreen screen, CharSequence title, CharSequence message,
            Object listener, int mask) {
        super((ActivityBase) activity, screen, (BubbleRenderer) KoinJavaComponent.get(BubbleRenderer.class), 0, true);
        this.activity = activity;
        this.target = activity;
        this.screen = screen;
        this.title = title;
        this.message = message;
        this.listener = listener;
        this.recyclerView = setUpList(title);
    }

    private RecyclerView setUpList(CharSequence title) {
        TextView header = this.sheetRoot.findViewById(R.id.header_text_view);
        header.setText(title);
        header.setVisibility(title != null ? View.VISIBLE : View.GONE);
        RecyclerView list = this.sheetRoot.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this.context));
        return list;
    }

    /** Runs once the sheet has come in; a sheet that loads more starts it here. */
    public void onEnter() {
    }

    /** Runs when the sheet's items are let go of; a sheet that changed them for its run puts them back. */
    public void onRecycle() {
    }

    /** Whether the sheet still takes input. */
    public boolean isActive() {
        return true;
    }

    @Override
    public void setupSheet() {
        super.setupSheet();
        onEnter();
    }

    @Override
    public void removeOverlay() {
        coroutineScope.cancel((java.util.concurrent.CancellationException) null);
        super.removeOverlay();
    }
}
