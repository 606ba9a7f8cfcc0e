/*
 * Routes every broadcast this receiver gets to one handler chosen by the kind fixed at
 * construction, casting the shared target to the type that handler expects. Kinds 0 to 6 cover the
 * next-alarm change, a catalog refresh, audio route changes, power, battery or storage state,
 * executor work, screen and unlock sessions and time-zone changes. Any other kind, including the 7
 * set by the measurement constructor, handles measurement actions. Handlers mostly write into
 * their target's fields or hand work to a coroutine scope, executor or store rather than doing it
 * inline.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.os.SystemClock;

import java.time.Clock;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DispatchingReceiver extends BroadcastReceiver {
    /**
     * Chooses the branch of onReceive: 0 to 6 each have a case, and every other value falls to the
     * default branch, which treats target as an AppMeasurementContext.
     */
    public final int kind;
    /**
     * Must have the type that the kind's branch casts to; a mismatch is not caught here but throws
     * ClassCastException when the first broadcast arrives.
     */
    public final Object target;

    public DispatchingReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 7 has no case of its own, so this receiver always takes the default measurement branch.
     */
    public DispatchingReceiver(AppMeasurementContext target) {
        super();
        this.kind = 7;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                NextAlarmMonitor monitor = (NextAlarmMonitor) this.target;
                if ("android.app.action.NEXT_ALARM_CLOCK_CHANGED".equals(intent.getAction())) {
                    // Only NEXT_ALARM_CLOCK_CHANGED gets here. goAsync keeps the broadcast pending
                    // after onReceive returns, and the PendingResult is handed to the task
                    // launched on the monitor's scope.
                    BroadcastReceiver.PendingResult pendingResult = goAsync();
                    CoroutineLauncher.launch(monitor.scope, null, 0, new AsyncStateMachine(monitor, pendingResult, null, 2), 3);
                }
                return;
            }
            // Refreshes the catalog on any broadcast, whatever its action.
            case 1: {
                ((AppCatalogHandle) this.target).refresh();
                return;
            }
            case 2: {
                RouteState routeState = (RouteState) this.target;

                // The cached sticky broadcast delivered at registration is skipped, so only later
                // changes rebuild the route info from the intent, the current devices, the stored
                // attributes and the routed device.
                if (!this.isInitialStickyBroadcast()) {
                    List list = routeState.currentDevices();
                    routeState.onCapabilitiesChanged(AudioRouteInfo.fromIntent(context, intent, (androidx.media3.common.AudioAttributes) routeState.attributes,
                            (AudioDeviceInfo) routeState.routedDevice, list));
                }

                return;
            }
            case 3: {
                ResourceLoader power = (ResourceLoader) this.target;

                // The loader's type picks the action pair: 0 is power connected or charging versus
                // disconnected or discharging, 1 is battery okay versus low, and any other value
                // is storage ok versus low. The good state sets true and the bad one false; any
                // other action leaves the state as it was.
                switch (power.type) {
                  case 0: {
                    String action = intent.getAction();
                    // A broadcast with no action returns before any state change.
                    if (action == null) {
                      return;
                    }
                    ResourceHolder2 holder = ResourceHolder2.getInstance();
                    int i = TrackerConstants.zero;
                    holder.getClass();
                    switch (action) {
                      case "android.intent.action.ACTION_POWER_CONNECTED":
                      case "android.os.action.CHARGING":
                        power.setState(true);
                        break;
                      case "android.intent.action.ACTION_POWER_DISCONNECTED":
                      case "android.os.action.DISCHARGING":
                        power.setState(false);
                        break;
                    }
                    break;
                  }
                  case 1: {
                    if (intent.getAction() == null) {
                      return;
                    }
                    ResourceHolder2 holder = ResourceHolder2.getInstance();
                    int i = BatteryTrackerConstants.value;
                    intent.getAction();
                    holder.getClass();
                    switch (intent.getAction()) {
                      case "android.intent.action.BATTERY_OKAY":
                        power.setState(true);
                        break;
                      case "android.intent.action.BATTERY_LOW":
                        power.setState(false);
                        break;
                    }
                    break;
                  }
                  default: {
                    if (intent.getAction() == null) {
                      return;
                    }
                    ResourceHolder2 holder = ResourceHolder2.getInstance();
                    int i = StorageTrackerConstants.value;
                    intent.getAction();
                    holder.getClass();
                    switch (intent.getAction()) {
                      case "android.intent.action.DEVICE_STORAGE_OK":
                        power.setState(true);
                        break;
                      case "android.intent.action.DEVICE_STORAGE_LOW":
                        power.setState(false);
                        break;
                    }
                  }
                }

                return;
            }
            // Does not run the work inline here; it wraps this receiver and the context in a
            // runnable and hands that to the target's executor.
            case 4: {
                ((Executor) ((ExecutorOwner) this.target).executor).execute(new EndActionRunnable(13, this, context));
                return;
            }
            case 5: {
                FolderManager manager = (FolderManager) this.target;
                String action = intent.getAction();
                // A null action, or any action other than the three below, falls through to
                // unexpectedAction.
                if (action != null) {
                    switch (action) {
                        case Intent.ACTION_USER_PRESENT: {
                            FolderManager.onUserPresent(manager);
                            return;
                        }
                        case Intent.ACTION_SCREEN_ON: {
                            // Screen on counts as the user arriving only while the keyguard is
                            // unlocked; when it is locked, the later USER_PRESENT broadcast makes
                            // that call.
                            if (!manager.keyguardManager.isKeyguardLocked()) {
                                FolderManager.onUserPresent(manager);
                            }
                            return;
                        }
                        case Intent.ACTION_SCREEN_OFF: {
                            // Only a running session (1) ends here: before any screen event (0) none has started.
                            if (manager.screenState != 1) {
                                return;
                            } else {
                                // Moving to 2 before recording means a repeated SCREEN_OFF returns
                                // early, so each running session is recorded once.
                                manager.screenState = 2;
                            }
                            // Wall-clock and elapsed time are both taken at the session end; the
                            // duration uses elapsed realtime, which keeps counting through sleep
                            // and ignores wall-clock changes.
                            long startTime = System.currentTimeMillis();
                            long sessionStartTimestamp = SystemClock.elapsedRealtime();
                            long sessionStartMillis = manager.sessionStartTime;
                            // For example, a session begun at elapsed 40 000 ms and ended at 100
                            // 000 ms gives a duration of 60 000 ms.
                            long sessionDuration = sessionStartTimestamp - manager.sessionStartElapsed;
                            int newTimezoneId = ((TimeZoneMonitor) manager.timeZoneMonitor).offsetMillis;
                            ListenerArgs listenerArgs = new ListenerArgs(1, newTimezoneId, 0, sessionStartMillis, sessionDuration);

                            // Clearing the stored start before the record is launched leaves no
                            // stale start for the next session.
                            manager.sessionStartTime = 0;
                            manager.sessionStartElapsed = 0;
                            CoroutineLauncher.launch(manager.scope, null, 0, new SessionRecordTask(listenerArgs, manager, startTime, sessionStartTimestamp, null), 3);
                            return;
                        }
                    }
                }
                JvmHaltError.unexpectedAction(intent.getAction());
                return;
            }
            // Every broadcast refreshes the offset, but only TIMEZONE_CHANGED replaces the clock,
            // and listeners hear of it only while dispatching is set.
            case 6: {
                TimeZoneMonitor tzMonitor = (TimeZoneMonitor) this.target;

                if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
                    var zoneId = intent.getStringExtra("time-zone");
                    // A missing time-zone extra falls back to the system default. SHORT_IDS maps
                    // abbreviations such as EST to full region ids, and an id that ZoneId cannot
                    // parse throws DateTimeException.
                    tzMonitor.clock = Clock.system(zoneId == null ? ZoneId.systemDefault() : ZoneId.of(zoneId, ZoneId.SHORT_IDS));
                }

                tzMonitor.updateOffset();

                if (tzMonitor.dispatching) {
                    ArrayList listeners = tzMonitor.listeners.items;
                    if (!listeners.isEmpty()) {
                        // Listeners are notified from last to first.
                        int i = listeners.size() - 1;
                        if (i < 0) {
                            return;
                        }
                        // With three listeners this calls indices 2, 1 and 0, then returns once
                        // the next index would be -1.
                        while (true) {
                            int nextIndex = i - 1;
                            ((TimeListener) listeners.get(i)).onTimeChanged();
                            if (nextIndex < 0) {
                                return;
                            } else {
                                i = nextIndex;
                            }
                        }
                    }
                }

                return;
            }
            // A null intent and a null action are each logged as warnings and end the call.
            default: {
                AppMeasurementContext appMeasurement = (AppMeasurementContext) this.target;

                if (intent == null) {
                    ServiceSettings settings = appMeasurement.settings;
                    AppMeasurementContext.ensureCreated(settings);
                    settings.warningLog.log("App receiver called with null intent");
                    return;
                }

                String action = intent.getAction();
                if (action == null) {
                    ServiceSettings settings = appMeasurement.settings;
                    AppMeasurementContext.ensureCreated(settings);
                    settings.warningLog.log("App receiver called with null action");
                    return;
                }

                switch (action) {
                    // After a verbose log, a dispatch task of tag 8 built around this receiver is
                    // enqueued on the session store.
                    case "com.google.android.gms.measurement.BATCHES_AVAILABLE": {
                        ServiceSettings settings = appMeasurement.settings;
                        AppMeasurementContext.ensureCreated(settings);
                        settings.verboseLog.log("[sgtm] App Receiver notified batches are available");

                        SessionStore store = appMeasurement.sessionStore;
                        AppMeasurementContext.ensureCreated(store);
                        store.enqueue(new DispatchTask(8, this));
                        break;
                    }
                    case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE": {
                        // Trigger notifications act only when the triggerNotifications flag is
                        // enabled; otherwise the broadcast returns with nothing logged.
                        TriggerFlags.initialize();
                        if (appMeasurement.config.isFlagEnabled(null, MeasurementFlags.triggerNotifications)) {
                            ServiceSettings settings = appMeasurement.settings;
                            AppMeasurementContext.ensureCreated(settings);
                            settings.verboseLog.log("App receiver notified triggers are available");

                            SessionStore store = appMeasurement.sessionStore;
                            AppMeasurementContext.ensureCreated(store);
                            store.enqueue(new DispatchTask(9, appMeasurement));
                            break;
                        } else {
                            return;
                        }
                    }
                    // Any other action only logs a warning.
                    default: {
                        ServiceSettings settings = appMeasurement.settings;
                        AppMeasurementContext.ensureCreated(settings);
                        settings.warningLog.log("App receiver called with unknown action");
                        break;
                    }
                }
                return;
            }
        }
    }
}
