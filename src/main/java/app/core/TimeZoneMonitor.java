/*
 * Tracks the device's current UTC offset and local time from a Clock. While listening, it receives
 * time-tick, time-set and time-zone broadcasts on the main thread and notifies registered time
 * listeners. startListening registers the receiver once, recomputes the offset and notifies
 * listeners, and stopListening undoes both flags.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;

public final class TimeZoneMonitor implements FolderController, ClockSource {
    public static final Companion Companion = new Companion();
    public Clock clock;
    public final Context context;
    public boolean dispatching;
    public final Handler handler;
    public LocalDateTime localTime;
    public final ListenerList listeners;
    public int offsetMillis;
    public final DispatchingReceiver receiver;
    public boolean receiverRegistered;
    public ZoneOffset zoneOffset;

    public TimeZoneMonitor(Context context, ActivityLauncher activityLauncher) {
        this.context = context;
        this.listeners = new ListenerList();
        this.clock = Clock.systemDefaultZone();
        ZoneOffset utc = ZoneOffset.UTC;
        // The UTC epoch values are placeholders until updateOffset runs at the end of the
        // constructor.
        this.zoneOffset = utc;
        this.localTime = LocalDateTime.ofEpochSecond(0L, 0, utc);
        // The handler is passed to registerReceiver, so broadcasts are handled on the main looper.
        this.handler = new Handler(Looper.getMainLooper());
        this.receiver = new DispatchingReceiver(6, this);
        updateOffset();
        ((ActivityResultDispatcher) activityLauncher).owner.observers.add(this);
    }

    public final void updateOffset() {
        Instant instant = this.clock.instant();
        ZoneOffset offset = this.clock.getZone().getRules().getOffset(instant);
        this.zoneOffset = offset;
        // For example, an offset of +05:30 is 19800 s, giving 19,800,000 ms. The largest offset,
        // 18 h, stays well within int range.
        this.offsetMillis = offset.getTotalSeconds() * 1000;
        // Local time is rebuilt from the instant's epoch second and nanos at the new offset, so it
        // matches zoneOffset.
        this.localTime = LocalDateTime.ofEpochSecond(instant.getEpochSecond(), instant.getNano(), this.zoneOffset);
    }

    @Override
    public final void startListening() {
        // The flag keeps the receiver from being registered twice across repeated calls.
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.TIME_TICK");
            intentFilter.addAction("android.intent.action.TIME_SET");
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            DescriptorStringBuilder.registerReceiver(this.context, this.receiver, intentFilter, this.handler);
            // Clock.systemDefaultZone holds the zone current at creation, so a new clock picks up
            // a zone changed since the last one.
            this.clock = Clock.systemDefaultZone();
        }
        updateOffset();
        // Once dispatching is set, later calls only refresh the offset; listeners are notified
        // again only after stopListening clears it.
        if (this.dispatching) {
            return;
        }
        this.dispatching = true;
        ArrayList items = this.listeners.items;
        // Notify listeners from last to first.
        int index = items.size() - 1;
        // With no listeners nothing is notified, but dispatching stays true.
        if (index >= 0) {
            while (true) {
                int next = index - 1;
                ((TimeListener) items.get(index)).onTimeChanged();
                if (next < 0) {
                    return;
                } else {
                    index = next;
                }
            }
        }
    }

    @Override
    public final void stopListening() {
        if (this.receiverRegistered) {
            // Android throws when an unregistered receiver is unregistered, so the flag guards
            // this call.
            this.context.unregisterReceiver(this.receiver);
            this.receiverRegistered = false;
        }
        if (!this.dispatching) {
            return;
        }
        this.dispatching = false;
    }
}
