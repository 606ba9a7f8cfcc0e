/*
 * A Runnable whose kind picks one of three jobs on target using flag. Kind 0 forwards flag to
 * onFlagChanged, and any kind other than 0 or 1 updates a component's terms-accepted value. Kind 1
 * refreshes an installation entry. It reads the stored entry under a shared static lock plus a
 * process lock, runs handleValid or handleInvalid depending on status, writes the new entry back
 * under the same locks, and reports the outcome to the callback.
 */
package app.core;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;
import java.util.Iterator;

public final class InstallationTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public InstallationTask(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
    @Override
    public final void run() {
        switch (this.kind) {

            case 0:
                ((InstallationCallback) this.target).onFlagChanged(this.flag);
                return;

            case 1: {
                InstallationCallback callback = (InstallationCallback) this.target;
                boolean retry = this.flag;
                Object lock = InstallationCallback.lock;
                TokenResult fetched;

                // The static lock guards against threads in this process; the ProcessLock from
                // acquire may be null, in which case release is skipped and only the static lock
                // is held.
                synchronized (lock) {
                    AppInstance app = callback.app;
                    app.checkNotDeleted();
                    ProcessLock processLock = ProcessLock.acquire(app.context);
                    try {
                        fetched = callback.store.readEntry();
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }

                TokenResult updatedResult;

                try {
                    int status = fetched.status;

                    // Statuses 5 and 3 always go to handleInvalid. Any other status is handled as
                    // valid when retry is set or the validator accepts it, and otherwise the task
                    // ends without writing or reporting anything.
                    if (status != 5 && status != 3) {
                        if (retry || callback.validator.isValid(fetched)) {
                            updatedResult = callback.handleValid(fetched);
                        } else
                            return;
                    } else {
                        updatedResult = callback.handleInvalid(fetched);
                    }
                } catch (FirebaseInstallationsException e) {
                    callback.onFailure(e);
                    return;
                }

                synchronized (lock) {
                    AppInstance app = callback.app;
                    app.checkNotDeleted();
                    ProcessLock processLock = ProcessLock.acquire(app.context);
                    try {
                        callback.store.writeEntry(updatedResult);
                    } finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }

                synchronized (callback) {
                    if (callback.listeners.size() != 0
                            && !TextUtils.equals(fetched.token, updatedResult.token)) {
                        Iterator listener = callback.listeners.iterator();
                        if (listener.hasNext()) {
                            if (listener.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }

                // Only status 4 caches the new token as cachedId, under the callback's own
                // monitor.
                if (updatedResult.status == 4) {
                    String s = updatedResult.token;
                    synchronized (callback) {
                        callback.cachedId = s;
                    }
                }

                int status = updatedResult.status;
                // Final report: status 5 fails with a FirebaseInstallationsException and statuses
                // 1 and 2 fail with an IOException asking for a retry. Every other status is
                // passed to onResult.
                if (status == 5)
                    callback.onFailure(new FirebaseInstallationsException());
                else if (status != 2 && status != 1)
                    callback.onResult(updatedResult);
                else
                    callback.onFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));

                return;
            }

            default: {
                TaskHost taskHost = (TaskHost) this.target;
                boolean flag1 = this.flag;

                ComponentRef ref = (ComponentRef) taskHost.ref;

                String emptyValue = ArraySearch.EMPTY;

                ByteSource r = ref.component;

                // Event 23 is posted only when the value actually changes, so running again with
                // the same flag posts nothing.
                if (r.termsAccepted != flag1) {

                    r.termsAccepted = flag1;

                    r.eventBus.post(23, new TermsEvent(flag1));
                }

                return;
            }
        }

    }
}
