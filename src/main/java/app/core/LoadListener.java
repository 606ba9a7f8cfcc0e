package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that completes once, with a result or an exception, or is cancelled; listeners added
 * before completion run on their executors when it completes, later ones at once.
 */
public class LoadListener {
    public final Object lock = new Object();
    public boolean done;
    public boolean cancelled;
    public Exception exception;
    private Object result;
    /** The listeners waiting for completion; whoever completes the task dispatches them. */
    public final Callbacks callbacks = new Callbacks();

    public final boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** The result, as a continuation that reads the completed task names it. */
    public final Object payload() {
        return getResult();
    }

    public final void setValue(Object value) {
        synchronized (lock) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            result = value;
        }
        dispatch();
    }

    /** Completes with value unless the task is already complete; only the first completion counts. */
    public final void trySetValue(Object value) {
        synchronized (lock) {
            if (done) {
                return;
            }
            done = true;
            result = value;
        }
        dispatch();
    }

    public final void setException(Exception error) {
        NullChecks.checkNotNull("Exception must not be null", error);
        synchronized (lock) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            exception = error;
        }
        dispatch();
    }

    /** Done with an exception and not cancelled. */
    public final boolean isFailed() {
        synchronized (lock) {
            return done && !cancelled && exception != null;
        }
    }

    /** The message of the exception that the task failed with (null while it has none). */
    public final String getFailureMessage() {
        Exception error = getException();
        return error == null ? null : error.getMessage();
    }

    /** Done with a result: neither failed nor cancelled. */
    public final boolean isSuccessful() {
        synchronized (lock) {
            return done && !cancelled && exception == null;
        }
    }

    /**
     * Once this task is done, runs the continuation on executor with it. The returned task fails
     * with what the continuation throws; when the continuation returns a task, it follows that
     * task, else it completes with what the continuation returns.
     */
    public final LoadListener handle(final Executor executor, final SupportCallback continuation) {
        final LoadListener next = new LoadListener();
        addListener(executor, new ConsentCallback() {
            @Override
            public void onComplete(LoadListener task) {
                Object result;
                try {
                    result = continuation.handle(task);
                } catch (Exception e) {
                    next.setException(e);
                    return;
                }
                if (!(result instanceof LoadListener)) {
                    next.setValue(result);
                    return;
                }
                ((LoadListener) result).addListener(Runnable::run, new ConsentCallback() {
                    @Override
                    public void onComplete(LoadListener followed) {
                        if (followed.getException() != null) {
                            next.setException(followed.getException());
                        } else {
                            next.setValue(followed.getResult());
                        }
                    }
                });
            }
        });
        return next;
    }

    /** Once this task succeeds, runs the listener on executor with its result (a failed or cancelled one runs none). */
    public final LoadListener submit(Executor executor, final ResultListener3 listener) {
        return addListener(executor, new ConsentCallback() {
            @Override
            public void onComplete(LoadListener task) {
                if (task.isSuccessful()) {
                    listener.onResult(task.getResult());
                }
            }
        });
    }

    public final LoadListener addListener(final Executor executor, final ConsentCallback listener) {
        Runnable run = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (lock) {
            if (!done) {
                callbacks.pending.add(run);
                return this;
            }
        }
        run.run();
        return this;
    }

    private void dispatch() {
        callbacks.dispatch(this);
    }

    /** The listeners added before completion, run once, outside the task's lock. */
    public static final class Callbacks {
        private final List<Runnable> pending = new ArrayList<>();

        public void dispatch(LoadListener task) {
            List<Runnable> runs;
            synchronized (task.lock) {
                runs = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable run : runs) {
                run.run();
            }
        }
    }

    /** handle, as SerialExecutor calls it: the continuation runs once this task is done. */
    public final LoadListener chain(Executor executor, SupportCallback continuation) {
        return handle(executor, continuation);
    }

    /** isDone, as LocationClient asks a cancellation token's task. */
    public final boolean isFinished() {
        return isDone();
    }

    /** addListener, as LocationClient adds the listener that completes its cancellable result. */
    public final LoadListener addCompletion(Executor executor, ConsentCallback listener) {
        return addListener(executor, listener);
    }

    /** Runs listener with the result on executor once this task succeeds. */
    public final LoadListener addOnSuccessListener(Executor executor, final SuccessListener listener) {
        return addListener(executor, new ConsentCallback() {
            @Override
            public void onComplete(LoadListener task) {
                if (task.isSuccessful()) {
                    listener.onSuccess(task.getResult());
                }
            }
        });
    }

    /** Runs listener with the exception on executor once this task fails. */
    public final LoadListener addOnFailureListener(Executor executor, final ResumeOnFailure listener) {
        return addListener(executor, new ConsentCallback() {
            @Override
            public void onComplete(LoadListener task) {
                Exception error = task.getException();
                if (error != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    /**
     * Once this task succeeds, runs the continuation on executor with its result and follows the
     * task that it returns; when this task fails, the returned task fails with the same exception.
     */
    public final LoadListener dispatchResult(Executor executor, final ActionHandler continuation) {
        return handle(executor, new SupportCallback() {
            @Override
            public Object handle(LoadListener task) {
                Exception error = task.getException();
                return error != null ? CardLayoutFactory.failed(error) : continuation.invoke(task.getResult());
            }
        });
    }
}
