/*
 * Supplies the Scope for an app catalog. The constructor passes the ignored-component list to the
 * superclass and keeps a context, store, icon callback and scheduler. Each createObservable call
 * wraps a new SuspendTask over those four values in a SuspendBlock2 and hands it, with the IO
 * dispatcher, to BitmapUtils2.create. The static Companion holds one ProfileListLoader created
 * when the class is initialized.
 */
package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class ObservableFactory
        extends AppCatalogHandle
{
    public final Context context;
    public final CatalogStore store;
    public final IconCallback handler;
    public final ActionDispatcher4 scheduler;

    public static final ProfileListLoader Companion = new ProfileListLoader();


    public ObservableFactory(
            final Context context,
            final CatalogStore store,
            final IconCallback handler,
            final ActionDispatcher4 scheduler,
            final List ignoredComponents)
    {
        // Java requires the superclass constructor first, so the fields are still unset while it
        // runs.
        super(ignoredComponents);
        this.context = context;
        this.store = store;
        this.handler = handler;
        this.scheduler = scheduler;
    }


    @Override
    public final Scope createObservable()
    {
        // Read only for its side effect of initializing the holder class.
        final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // A new task and scope are built on each call, and the result of BitmapUtils2.create is
        // returned directly; the task's constructor arguments are passed exactly as shown.
        return BitmapUtils2.create(
                new SuspendBlock2(
                        4,
                        new SuspendTask(
                                store,
                                scheduler,
                                context,
                                handler,
                                null,
                                4)),
                Dispatchers.getIO());
    }
}
