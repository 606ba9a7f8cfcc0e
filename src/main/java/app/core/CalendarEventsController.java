/*
 * Keeps a snapshot of the calendar events running now and notifies the home widget controller
 * whenever that snapshot changes. The constructor registers this object for preference changes,
 * with the permission, folder and terms controllers' listener lists, and as a calendar content
 * observer, then reloads. A reload runs as a coroutine on the task scope only while READ_CALENDAR
 * is granted; otherwise it only refreshes the grant-permission requirement. Time ticks either
 * reload once nextRefreshTime has passed or recompute the snapshot once the current one has ended.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.CalendarContract;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CalendarEventsController implements RequirementCheck, TimeListener, NotificationCallback, IntentLauncher, SharedPreferences.OnSharedPreferenceChangeListener {
	public static final CalendarEventsCompanion Companion = new CalendarEventsCompanion();
	public final Context context;
	public final SharedPreferences preferences;
	public final TaskScope scope;
	public final PermissionRequester2 permissionChecker;
	public final FolderController folderController;
	public final TimeFormatter calendarSource;
	public final ShareTarget requirementChecker;
	public final SubscriptionHub requirementRegistry;
	public final OnboardingRepository featureState;
	public final IconTheme2 termsController;
	public final HomeWidgetController eventsListener;
	/**
	 * Starts as the empty list; updateEvents treats each element as an EventSortKey, and an empty
	 * list yields a null snapshot.
	 */
	public List calendars;
	public final CalendarObserver calendarObserver;
	/**
	 * Epoch milliseconds; it stays 0 until other code sets it, so any tick before then reloads.
	 */
	public long nextRefreshTime;
	/**
	 * Null while no event is running; compared by equality with each new snapshot to decide
	 * whether to notify the widget controller.
	 */
	public EventSnapshot eventState;

	public CalendarEventsController(HomeWidgetController eventsListener, TaskScope scope, Context context, SharedPreferences preferences, PermissionRequester2 permissionChecker, FolderController folderController, TimeFormatter calendarSource, ShareTarget requirementChecker, SubscriptionHub requirementRegistry, OnboardingRepository featureState, IconTheme2 termsController) {
		this.eventsListener = eventsListener;
		this.scope = scope;
		this.context = context;
		this.preferences = preferences;
		this.permissionChecker = permissionChecker;
		this.folderController = folderController;
		this.calendarSource = calendarSource;
		this.requirementChecker = requirementChecker;
		this.requirementRegistry = requirementRegistry;
		this.featureState = featureState;
		this.termsController = termsController;
		calendars = EmptyList.INSTANCE;
		calendarObserver = new CalendarObserver(this);
		preferences.registerOnSharedPreferenceChangeListener(this);
		((PermissionRequester) permissionChecker).getCache().add(this);
		((TimeZoneMonitor) folderController).listeners.add(this);
		((TermsHolder) termsController).listeners.add(this);
		// Registration throws SecurityException without calendar access; it is ignored here and
		// tried again in onPermissionResult.
		try {
			context.getContentResolver().registerContentObserver(CalendarContract.CONTENT_URI, true, calendarObserver);
		} catch (SecurityException ignored) {
		}
		// Without the permission, this only re-evaluates the grant requirement.
		reloadCalendars();
	}

	@Override
	public final boolean isSatisfied(MessageKey key) {
		// True means the grant prompt applies: the calendar feature flag and the stored preference
		// (false when unset) are both on and READ_CALENDAR is still missing.
		if (key == MessageKey.GRANT_CALENDAR_PERMISSION) {
			return ((DeviceInfoProvider) featureState).calendarFlags().enabled && preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && !((PermissionRequester) permissionChecker).isGranted("android.permission.READ_CALENDAR");
		}
		// Any other key is unsupported here.
		Requirements.fail("Failed requirement.");
		return false;
	}

	@Override
	public final void onPermissionResult(ActivityBase activity, String permission, boolean granted) {
		// The granted flag is not checked, so a denial also re-evaluates the requirement and
		// retries the observer and the reload.
		if (!permission.equals("android.permission.READ_CALENDAR")) return;
		requirementRegistry.updateSubscription(MessageKey.GRANT_CALENDAR_PERMISSION, this);
		try {
			context.getContentResolver().registerContentObserver(CalendarContract.CONTENT_URI, true, calendarObserver);
		} catch (SecurityException ignored) {
		}
		reloadCalendars();
	}

	public final void reloadCalendars() {
		if (!((PermissionRequester) permissionChecker).isGranted("android.permission.READ_CALENDAR")) {
			requirementRegistry.updateSubscription(MessageKey.GRANT_CALENDAR_PERMISSION, this);
			return;
		}
		ReloadCalendarsBlock j = new ReloadCalendarsBlock(this, null);
		CoroutineLauncher.launch(scope, null, 0, j, 3);
	}

	// Collects the events running at "now" and the earliest upcoming start, end or next time of any event.
	public final void updateEvents(long now) {
		// The previous snapshot is read once so the final comparison uses the value from the start
		// of this pass.
		EventSnapshot eventState = this.eventState;
		Object newState = null;
		// Lowered to the earliest boundary at or after now; for example, with now 100, start 150,
		// end 200 and nextTime 120, it ends at 120.
		long nextUpdate = Long.MAX_VALUE;

		List calendars = this.calendars;
		if (!calendars.isEmpty()) {
			ArrayList activeEvents = new ArrayList();
			ArrayList eventIntervals = new ArrayList(CollectionUtils.mapAll(calendars, 10));
			Iterator it = calendars.iterator();
			while (it.hasNext()) {
				eventIntervals.add(new EventEntry((EventSortKey) it.next()));
			}
			Iterator it2 = eventIntervals.iterator();
			while (true) {
				if (!it2.hasNext()) {
					if (!activeEvents.isEmpty()) {
						// A snapshot is built only when at least one event is active; otherwise
						// newState stays null and clears the display.
						newState = new EventSnapshot(context, calendarSource, activeEvents, nextUpdate);
					}
					break;
				}
				EventEntry m = (EventEntry) it2.next();
				long start = m.start;
				EventSortKey kc = m.event;
				long end = m.end;
				// Half-open interval: an event from 10:00 to 11:00 is active at 10:00 but not at
				// 11:00.
				if (now < end && start <= now) {
					activeEvents.add(kc);
				}
				// A boundary equal to now still counts as upcoming.
				if (now <= m.start && m.start < nextUpdate) {
					nextUpdate = m.start;
				}
				if (now <= end && end < nextUpdate) {
					nextUpdate = end;
				}
				long nextTime = kc.nextTime;
				if (now <= nextTime && nextTime < nextUpdate) {
					nextUpdate = nextTime;
				}
			}
		}
		// The widget is redrawn only on a real change, so repeated ticks with the same events cost
		// nothing.
		if (!EqualityUtils.areEqual(eventState, newState)) {
			this.eventState = (EventSnapshot) newState;
			eventsListener.updateDisplay();
		}
	}

	// Reloads when a managed profile becomes available, unavailable or unlocked.
	@Override
	public final void launchIntent(Intent intent, String action) {
		// The hash picks a candidate action and equals confirms it, so any other action, including
		// one with a matching hash, returns early.
		int hash = action.hashCode();
		if (hash != -1462075554 ? hash != -1238404651 ? hash != -864107122 || !action.equals("android.intent.action.MANAGED_PROFILE_AVAILABLE") : !action.equals("android.intent.action.MANAGED_PROFILE_UNAVAILABLE") : !action.equals("android.intent.action.MANAGED_PROFILE_UNLOCKED")) {
			return;
		}
		reloadCalendars();
	}

	@Override
	public final void onTimeTick() {
		long currentTimeMillis = System.currentTimeMillis();
		// Strictly later: a tick at exactly nextRefreshTime does not reload yet.
		if (currentTimeMillis > nextRefreshTime) {
			reloadCalendars();
			return;
		}
		EventSnapshot eventState = this.eventState;
		// With no snapshot, ticks do nothing until the next refresh time.
		if (eventState != null && currentTimeMillis > eventState.end) {
			updateEvents(currentTimeMillis);
		}
	}

	@Override
	public final TipCard createRequirementAction(MessageKey key, CardContext a) {
		if (key == MessageKey.GRANT_CALENDAR_PERMISSION) {
			return CardBuilder.build(a.builder, a, R.string.dialog_permission_required_calendar_appointments, null, R.string.button_grant_permission, R.drawable.ic_ip_act_event, null, new ActionDispatcher8(8, this), 212);
		}
		Requirements.fail("Failed requirement.");
		return null;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences preferences, String str) {
		if (EqualityUtils.areEqual(str, "dralalio.launcher.key.CALENDAR_ID_FILTER")) {
			reloadCalendars();
		}
	}
}
