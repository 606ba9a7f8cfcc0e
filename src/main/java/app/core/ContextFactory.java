package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The value that StartupInitializer declares in the DI container as a lazily made TaskHandle
 * (case 15, the only one used). The first commit shows no body for it; by its name and what it is
 * given, it makes the start's context: the StartupHolder that DefinitionFactory reads the database from.
 */
public final class ContextFactory implements Function0<Object> {
    public final KoinComponent owner;
    public final Context context;
    private final int id;

    public ContextFactory(KoinComponent owner, Context context, Object unused, int id) {
        this.owner = owner;
        this.context = context;
        this.id = id;
    }

    @Override
    public Object invoke() {
        return new StartupHolder(context);
    }
}
