/*
 * A four-argument task whose tag selects what run() does. Tag 0 updates an item through an item
 * list controller. Tag 1 sets a floating action button's icon, text, theme and extended state. Tag
 * 2 validates an input field and signals acceptance. Any other tag moves a work item into the
 * foreground and tells the foreground service to show its notification. The arguments are stored
 * untyped and cast per tag, so the caller must pass the types each tag expects. Tags 0 to 2 return
 * UnitResult.INSTANCE, and the last branch returns null.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.work.impl.foreground.SystemForegroundService;

import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.theming.ThemeHost;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.UUID;

public final class ShortcutTask implements Invokable {
    /**
     * Any value outside 0 to 2 takes the foreground branch in run.
     */
    public final int tag;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ShortcutTask(Object target, Object firstArg, Object secondArg, Object thirdArg, int tag) {
        this.tag = tag;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object run() {
        switch (tag) {
            case 0: {
                ((ItemListController) this.target).updateItem((BaseItem) this.firstArg, (List) this.secondArg, (List) this.thirdArg);
                break;
            }
            case 1: {
                CustomExtendedFab fab = (CustomExtendedFab) this.target;
                FabBinder host = (FabBinder) this.firstArg;
                CharSequence sequence = (CharSequence) this.secondArg;
                FabState info = (FabState) this.thirdArg;
                fab.setIcon(host.icon);
                fab.setText(sequence);

                // Apply theme
                ThemeHost themeHost = (ThemeHost) host.theme;
                host.applyTheme(fab, themeHost.currentTheme());

                // Only mode 3 extends the button. A null state counts as mode 0, so the button
                // collapses.
                boolean isExpanded = (info != null ? info.mode : 0) == 3;
                fab.setExtended(isExpanded);
                break;
            }
            case 2: {
                InputValidator suspender = (InputValidator) target;
                AnimationContext context = (AnimationContext) firstArg;
                TextInputLayout inputLayout = (TextInputLayout) secondArg;
                EditText editText = (EditText) thirdArg;
                // The result is cast to Boolean and unboxed, so onInputAccepted runs only for
                // true, and a null result throws NullPointerException.
                Boolean isValid = (Boolean) suspender.validate(context, inputLayout, editText);
                if (isValid) {
                    context.onInputAccepted();
                }
                break;
            }
            default: {
                ForegroundUpdater entry = (ForegroundUpdater) target;
                UUID uuid = (UUID) firstArg;
                ForegroundNotification notification = (ForegroundNotification) secondArg;
                Context context = (Context) thirdArg;

                String workSpecId = uuid.toString();
                // The spec is looked up by the UUID's string form. A missing or finished spec
                // reports an illegal state instead.
                WorkSpecRecord workSpec = entry.workSpecDao.getWorkSpec(workSpecId);
                if (workSpec != null && !workSpec.state.isFinished()) {
                    WorkProcessor tracker = entry.processor;
                    // Moving between the enqueued and foreground maps and handling the wake lock
                    // both happen under the processor's lock, so the two maps change together.
                    synchronized (tracker.lock) {
                        ResourceHolder2.get().getClass();
                        // If the worker was not in the enqueued map, nothing is moved and no start
                        // intent is sent.
                        WorkerEntry foregroundInfo = (WorkerEntry) tracker.enqueuedWorkMap.remove(workSpecId);
                        if (foregroundInfo != null) {
                            // The wake lock is created and acquired only when none is held, so the
                            // first worker moved to the foreground takes it.
                            if (tracker.foregroundLock == null) {
                                tracker.foregroundLock = WakeLockFactory.newWakeLock(tracker.appContext);
                                tracker.foregroundLock.acquire();
                            }
                            tracker.foregroundWorkMap.put(workSpecId, foregroundInfo);
                            Intent start = ForegroundIntents.createStartIntent(tracker.appContext, WorkSpecs.generationalId(foregroundInfo.workSpec), notification);
                            tracker.appContext.startForegroundService(start);
                        }
                    }
                    // The notify intent is sent whether or not a worker was moved. It carries the
                    // notification with its id and service type, plus the spec's id and
                    // generation.
                    GenerationalId idAndGen = WorkSpecs.generationalId(workSpec);
                    int ignored = ForegroundIntents.defaultValue;
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", notification.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notification.serviceType);
                    intent.putExtra("KEY_NOTIFICATION", notification.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", idAndGen.workSpecId);
                    intent.putExtra("KEY_GENERATION", idAndGen.generation);
                    context.startService(intent);
                } else {
                    StateChecks.reportIllegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // This branch returns null rather than UnitResult.INSTANCE, on both outcomes.
                return null;
            }
        }
        return UnitResult.INSTANCE;
    }
}
