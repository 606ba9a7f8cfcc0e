package dralalio.launcher.categorization;

import android.content.SharedPreferences;

import app.core.CategoryIndex;
import app.core.CategoryTask;
import app.core.ClassLookup;
import app.core.CoroutineLauncher;
import app.core.DependencyResolver;
import app.core.PrivacyController;

import kotlinx.coroutines.CoroutineScope;

/** The category manager that start-up reaches; its start-up work runs in its own scope. */
public class CategoryManagerImpl implements CategoryManager {
    public final CoroutineScope billing;
    /** The app-category database once loaded (CategoryManager.categorize reads the apps' categories out of it). */
    public volatile CategoryIndex database;
    private SharedPreferences preferences;

    /** Turning app categorization on starts the start-up work again, which loads the database. */
    private final SharedPreferences.OnSharedPreferenceChangeListener permissionListener = this::onPreferenceChanged;

    public CategoryManagerImpl(CoroutineScope billing) {
        this.billing = billing;
    }

    private void onPreferenceChanged(SharedPreferences preferences, String key) {
        if (PrivacyController.APP_CATEGORIZATION_KEY.equals(key) && preferences.getBoolean(key, false)) {
            CoroutineLauncher.launch(billing, null, 0, new CategoryTask(this, null, 1), 3);
        }
    }

    /** The app's settings, which the manager follows from its first start on (the categorization switch). */
    public final synchronized SharedPreferences followPermission() {
        if (preferences == null) {
            preferences = (SharedPreferences) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver)
                    .resolve(ClassLookup.lookupKey(SharedPreferences.class), null, null);
            preferences.registerOnSharedPreferenceChangeListener(permissionListener);
        }
        return preferences;
    }
}
