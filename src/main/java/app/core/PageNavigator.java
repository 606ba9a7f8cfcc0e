package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dralalio.launcher.R;

/**
 * The root of the settings tree (KEY_SCREEN_ROOT), the first page that LauncherViewModel shows: it links to the seven top
 * settings pages that SettingsHolder keeps, which SettingsActivity searches breadth-first for a requested screen.
 */
public final class PageNavigator extends LinkHost {

    public final List pages;

    public PageNavigator(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        super(null, "KEY_SCREEN_ROOT", null);
        // A page that no module builds yet stays out of the tree.
        this.pages = new ArrayList(Arrays.asList(first, second, third, fourth, fifth, sixth, seventh));
        this.pages.removeIf(page -> page == null);
    }

    /** The root page: the app's name over one row for each page under it, which opens that page. */
    @Override
    public PreferenceScreen createScreen(Object activity, PreferenceScreenBuilder parent) {
        PreferenceScreenBuilder builder = new PreferenceScreenBuilder(parent, key);
        builder.titleRes = R.string.app_name;
        for (Object page : pages) {
            ((LinkHost) page).buildScreen(activity, builder);
        }
        return builder.build();
    }

    @Override
    public List getChildren() {
        return pages;
    }

    /** What loads the page's previews (ViewAnimationCoroutine.animatePreview), the view they go into, and the one shown. */
    public final PreviewLoader loader = new PreviewLoader();
    public Object target;
    public PreviewSearchCoroutine shownPreview;

    public void showPreview(PreviewSearchCoroutine preview) {
        shownPreview = preview;
    }

    /** The view model is cleared: the coroutines that this page's clicks started stop. */
    public void clear() {
        scope.cancel(null);
    }
}
