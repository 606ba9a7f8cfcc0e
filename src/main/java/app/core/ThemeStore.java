package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.themes.ThemeCatalog;
import dralalio.launcher.themes.ThemeDefinition;

import java.util.ListIterator;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Reads the selected theme from SharedPreferences. Under the same name start-up files it as the
 * handler of the onboarding card that invites the user to customize the home screen
 * (MessageKey.ONBOARDING_CUSTOMIZE_HOME_SCREEN) in its card hub, eventBus. No file shows the card's texts (the first
 * commit holds only its button's action, LambdaDispatcher 1), so it writes no card and the home shows none for it.
 */
public final class ThemeStore implements NotificationCallback {

    public final SharedPreferences preferences;
    public EventBus eventBus;

    public ThemeStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.pref = new LegacyMigrationPref(preferences, "dralalio.launcher.key.CUSTOMIZE_HOME_SCREEN_ONBOARDING_DONE", Boolean.TRUE);
    }

    /**
     * Returns the first available theme whose id matches the saved one, or null.
     */
    public final ThemeDefinition findSavedTheme() {
        // Returns null when nothing is saved or no available theme has that id. Themes marked
        // unavailable are skipped even if their id matches.
        String savedThemeId = preferences.getString("dralalio.launcher.key.sbg36J6Xtn", null);
        if (savedThemeId == null) {
            return null;
        }
        Object preferredTheme = null;
        ListIterator iterator = ThemeCatalog.themes.listIterator(0);
        while (iterator.hasNext()){
            ThemeDefinition theme = (ThemeDefinition) iterator.next();
            if (theme.available
                    && EqualityUtils.areEqual(theme.id, savedThemeId)) {
                // Catalog order decides, so with duplicate ids the first available one wins.
                preferredTheme = theme;
                break;
            }
        }

        return (ThemeDefinition) preferredTheme;
    }

    /**
     * Whether the customize-home-screen card was acted on: its button sets it before the card's key
     * is posted again, so the card leaves the hub; a reset of the onboarding clears it. Unset it reads as done: the
     * card comes with the onboarding's step (SuspendBlock 26) that clears it and marks the tips it replaces (the
     * themes tip, FREE_ONBOARDING_THEMES, among them) seen, so a fresh home shows those tips and not this card.
     */
    public final LegacyMigrationPref pref;

    /** The delegated property that pref stands for. */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ThemeStore.class, "customized", "getCustomized()Z", 0)),
    };

    /** The card is wanted until it was acted on. */
    @Override
    public boolean shouldShow(MessageKey key) {
        return key == MessageKey.ONBOARDING_CUSTOMIZE_HOME_SCREEN && !((Boolean) this.pref.getValue());
    }
}
