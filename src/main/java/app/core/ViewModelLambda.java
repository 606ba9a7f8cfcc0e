package app.core;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;

import org.koin.core.context.GlobalContext;
import org.koin.viewmodel.factory.KoinViewModelFactory;

/**
 * What the settings activity's view model is made from (its ViewModelHolder): kind 1 the activity's
 * view-model store, kind 2 its default creation extras, any other kind the factory that builds the
 * LauncherViewModel from the DI container's root scope.
 */
public final class ViewModelLambda implements ValueSource, Function0 {
    public final SettingsActivity activity;
    public final int kind;

    public ViewModelLambda(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            default:
                return new KoinViewModelFactory(ClassLookup.getKotlinClass(LauncherViewModel.class),
                        GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null, null);
        }
    }

    /** ViewModelLazy reads its producers as functions. */
    @Override
    public Object invoke() {
        return getValue();
    }
}
