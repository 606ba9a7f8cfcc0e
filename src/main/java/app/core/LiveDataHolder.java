package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;

/**
 * A LiveData of a database query that runs again when the query's tables change: MainThreadObserver
 * hands the change on, and EmojiTask 19 sets posted and, while observers are active, launches the
 * rerun (LaunchBlock 0) on the database's scope with dispatcher.
 */
public class LiveDataHolder<T> extends MutableLiveData<T> {
    public final BaseDatabase source;
    public final CoroutineContext dispatcher;
    /** The query. */
    public final Callable<T> compute;
    /** Set while a rerun is due. */
    public final AtomicBoolean posted = new AtomicBoolean(false);

    public LiveDataHolder(BaseDatabase source, CoroutineContext dispatcher, Callable<T> compute) {
        this.source = source;
        this.dispatcher = dispatcher;
        this.compute = compute;
    }
}
