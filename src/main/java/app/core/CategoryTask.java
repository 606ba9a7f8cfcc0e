package app.core;

import dralalio.launcher.categorization.CategoryManagerImpl;

/**
 * The category manager's start-up coroutine (id 1), launched in the manager's own scope. The first
 * commit shows no body for it beyond its launch, so it completes at once.
 */
public final class CategoryTask extends SuspendLambdaBase implements ContinuationInterface {
    public final CategoryManagerImpl manager;
    public final int id;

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
        ResultHolder.throwIfFailed(result);
        return Unit.INSTANCE;
    }
}
