package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * The root of the settings tree (KEY_SCREEN_ROOT), the first page that LauncherViewModel shows: it links to the seven top
 * settings pages that SettingsHolder keeps, which SettingsActivity searches breadth-first for a requested screen.
 */
public final class PageNavigator extends LinkHost {

    public final List pages;

    public PageNavigator(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        super(null, "KEY_SCREEN_ROOT", null);
        this.pages = Arrays.asList(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public List getChildren() {
        return pages;
    }

    /** The view model is cleared: the coroutines that this page's clicks started stop. */
    public void clear() {
        scope.cancel(null);
    }
}
