package app.core;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import dralalio.launcher.preview.PreviewScrollbarView;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

/**
 * The adapter of a home-screen preview (the theme editor's HomeScreenPreviewController and a theme
 * card in the themes list): the preview's list and scrollbar, its icon scale, label and preview
 * options, and the icon preview it last rendered. PreviewAdapter is a media codec's configuration,
 * another role.
 */
public final class HomePreviewAdapter {
    /** Who the adapter was made for: the themed inflaters of the editor, or a theme card's owner. */
    public final Object inflaterHolder;
    public final PreviewScrollbarView scrollbarView;
    public final ViewGroup previewList;
    public final LayoutInflater inflater;
    /** The preview's scrollbar (both names are read). */
    public final ScrollbarController scrollController;
    public final ScrollbarController scrollbarController;
    public final ScrollbarDecoration scrollbar;
    public final HomeSettings settings;
    /** The preview's item views (PreviewEntry); both names are read. */
    public final ArrayList<Object> previews = new ArrayList<>();
    public final ArrayList<Object> items = previews;
    public int iconScale = 100;
    public boolean labelsHidden;
    public Object previewOptions;
    /** The icon preview last rendered and the icon shape it was rendered with. */
    public Object preview;
    public IconCallback shape;

    public HomePreviewAdapter(Object inflaterHolder, PreviewScrollbarView scrollbarView, ViewGroup previewList, LayoutInflater inflater) {
        this.inflaterHolder = inflaterHolder;
        this.scrollbarView = scrollbarView;
        this.previewList = previewList;
        this.inflater = inflater;
        // The preview has no scroll sections, so the scrollbar never reads a scroll state.
        this.scrollController = new ScrollbarController(scrollbarView, null);
        this.scrollbarController = scrollController;
        this.scrollbar = new ScrollbarDecoration(scrollbarView);
        this.settings = new HomeSettings(KoinJavaComponent.get(SharedPreferences.class));
        this.scrollbar.visible = !settings.hideScrollbarInHome.get();
    }

    public void setIconScale(int percentage) {
        iconScale = percentage;
        previewList.requestLayout();
    }

    public void setIconSizePercentage(int percentage) {
        setIconScale(percentage);
    }

    public void setLabelsHidden(boolean hidden) {
        labelsHidden = hidden;
        previewList.invalidate();
    }

    public void setHideLabels(boolean hidden) {
        setLabelsHidden(hidden);
    }

    public void setPreviewOptions(Object options) {
        previewOptions = options;
        previewList.invalidate();
    }

    /** Keeps the loaded icon preview and the shape to draw it in, and redraws the list. */
    public void render(Object preview, IconCallback shape) {
        this.preview = preview;
        this.shape = shape;
        previewList.invalidate();
    }
}
