package core;

import app.core.AccountProvider;
import app.core.ClassLookup;
import app.core.ScopeProvider;

import dralalio.launcher.ui.AccessDeniedActivity;

import kotlin.jvm.functions.Function0;

/**
 * AccessDeniedActivity's lazy account lookup (kind 0): the AccountProvider from the container, in
 * the activity's scope, taken when the activity first asks for it (onCreate).
 */
public final class LazyContextInitializer implements Function0<Object> {
    public final int kind;
    public final AccessDeniedActivity activity;

    public LazyContextInitializer(int kind, AccessDeniedActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return ScopeProvider.getScope(this.activity).resolve(ClassLookup.of(AccountProvider.class), null, null);
    }
}
