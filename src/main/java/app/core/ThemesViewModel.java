package app.core;

/**
 * The themes screen's own view model (LauncherTaskContinuation 17 reads the theme configuration whose components it
 * deletes). ActivityBase.getViewModel keeps its role, the screen host (decision 2). No file sets the configuration:
 * it starts as none (a guess).
 */
public final class ThemesViewModel extends ThemeListModel {
    public ThemeConfig themeConfig;
    /** The themes list's scroll state (RecyclerView.SCROLL_STATE_*), which its scroll listener hands on. */
    public final MutableValue emptyPreview = new MutableValue();
    /** How the list lays out the selected theme's card (its scale, which the scroll listener shrinks the cards from). */
    public final MutableValue selectedPreview = new MutableValue();

    public ThemesViewModel() {
        selectedPreview.setValue(new PreviewLayout(1f));
    }
}
