package app.core;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

/**
 * The pending response of a Play services call (FileItemList.runCall): the call's task, with
 * listeners for its success and for its failure.
 */
public class TaskResponse extends Response {
    public final LoadListener task;

    public TaskResponse(LoadListener task) {
        this.task = task;
    }

    /** Runs the listener on executor once the task has succeeded. */
    public TaskResponse addSuccessListener(Executor executor, final ConsentCallback listener) {
        task.addListener(executor, new ConsentCallback() {
            @Override
            public void onComplete(LoadListener done) {
                if (done.isSuccessful()) {
                    listener.onComplete(done);
                }
            }
        });
        return this;
    }

    /** Runs the listener on executor once the task has failed. */
    public TaskResponse addFailureListener(Executor executor, final ConsentCallback listener) {
        task.addListener(executor, new ConsentCallback() {
            @Override
            public void onComplete(LoadListener done) {
                if (done.getException() != null) {
                    listener.onComplete(done);
                }
            }
        });
        return this;
    }

    /** The same, for a Play services failure listener (a location request's, ActionCallback 11): it is handed the task's exception. */
    public TaskResponse addFailureListener(Executor executor, final OnFailureListener listener) {
        task.addListener(executor, new ConsentCallback() {
            @Override
            public void onComplete(LoadListener done) {
                if (done.getException() != null) {
                    listener.onFailure(done.getException());
                }
            }
        });
        return this;
    }
}
