package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.categorization.CategoryManagerImpl;

/**
 * The category manager's start-up coroutine (id 1), launched in the manager's own scope: with app categorization on
 * (PrivacyController.APP_CATEGORIZATION_KEY), it loads the app-category database through the manager, from which the
 * apps' categories are then read (CategoryManager.categorize); the manager follows the switch, so that turning it on
 * loads the database too.
 */
public final class CategoryTask extends SuspendLambdaBase implements ContinuationInterface {
    public final CategoryManagerImpl manager;
    public final int id;
    private int label;

    public CategoryTask(CategoryManagerImpl manager, Continuation2 completion, int id) {
        super(2, completion);
        this.manager = manager;
        this.id = id;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new CategoryTask(manager, completion, id);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CategoryTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        if (label == 0) {
            label = 1;
            SharedPreferences preferences = manager.followPermission();
            if (preferences.getBoolean(PrivacyController.APP_CATEGORIZATION_KEY, false)) {
                // The loaded database stays with the manager; a failed load is tried again by the next reader.
                return CategoryIconPartsKt.categorize(manager, LoadMode.IMMEDIATELY_AND_START_DOWNLOAD, index -> index, this);
            }
        }
        return Unit.INSTANCE;
    }
}
