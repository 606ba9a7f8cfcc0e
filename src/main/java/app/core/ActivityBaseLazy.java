package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * The components that an ActivityBase takes from the container when first asked, each by its type
 * from the activity's scope: 0 the app component (ThemeTarget), 1 the activity tracker
 * (SearchScreen), 2 the screen state (ActionDispatcher7), 3 the shared preferences, 4 the app state
 * (ActionResultCollector), 5 the permission listeners (PermissionRequester, an ActionResultHandler), 7 the terms check
 * (TermsMigrationController). Kind 6 is made but never read, so its type is not known.
 */
public final class ActivityBaseLazy implements Function0<Object> {
    public final ActivityBase activity;
    public final int kind;

    public ActivityBaseLazy(ActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Class type;
        switch (this.kind) {
            case 0:
                type = ThemeTarget.class;
                break;
            case 1:
                type = SearchScreen.class;
                break;
            case 2:
                type = ActionDispatcher7.class;
                break;
            case 3:
                type = SharedPreferences.class;
                break;
            case 4:
                type = ActionResultCollector.class;
                break;
            case 5:
                type = PermissionRequester.class;
                break;
            case 7:
                type = TermsMigrationController.class;
                break;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
        return ScopeProvider.getScope(this.activity).resolve(ClassLookup.of(type), null, null);
    }
}
