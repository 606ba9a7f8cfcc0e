/*
 * Tracks which media session and notification should be shown, and pushes each choice to one
 * listener as a DataEvent or null. Controller lists arrive through onControllersChanged and
 * updateControllers, which filter out blocked packages, while notification posts and removals
 * arrive through updateNotification. Both paths pick the first controller whose package has a
 * notification entry with a true lazyActions value, store that entry in currentNotification and
 * send the event through dispatchMediaState. The sequence counter rises each time a new pairing is
 * chosen, while a refresh of the same notification reuses it.
 */
package app.core;

import android.content.ComponentName;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.UserHandle;

import dralalio.launcher.notification.NotificationListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MediaSessionTracker {
    public final Handler handler;
    public final ComponentName componentName;
    public final MediaSessionManager sessionManager;
    public final NotificationListener notificationListener;
    /**
     * Starts as a shared empty list and is only ever replaced as a whole in this class.
     */
    public List<? extends MediaController> controllers;
    public DataEvent currentMedia;
    public NotificationEntry currentNotification;
    public DataListener callback;
    /**
     * Controllers from blocked packages that already have a ControllerCallback registered; this
     * set and blockedPackages are always replaced by new copies in this class rather than changed
     * in place.
     */
    public Set<MediaController> pendingControllers;
    public Set<String> blockedPackages;
    public final UserHandle userHandle;
    /**
     * Copied into each DataEvent and incremented before a newly chosen controller and notification
     * pair is sent.
     */
    public int sequence;

    public MediaSessionTracker(NotificationListener notificationListener, Handler handler) {
        this.notificationListener = notificationListener;
        this.handler = handler;
        this.componentName = new ComponentName(this.notificationListener.getPackageName(), NotificationListener.class.getName());
        this.sessionManager = (MediaSessionManager) WidgetUtils.getSystemServiceTraced(this.notificationListener, MediaSessionManager.class);
        this.controllers = EmptyListInstance.INSTANCE;
        this.pendingControllers = EmptySetInstance.INSTANCE;
        this.blockedPackages = EmptySetInstance.INSTANCE;
        this.userHandle = android.os.Process.myUserHandle();
    }

    /**
     * Records that currentMedia changed while no callback was attached; nothing in this class
     * clears it.
     */
    public boolean pendingUpdate;

    public final void updateNotification(NotificationEntry notification, boolean added) {
        NotificationEntry current = currentNotification;
        if (added) {
            // Posts are ignored while there are no controllers, since no session could be paired
            // with them.
            if (!(this.controllers.isEmpty() ^ true)) {
                return;
            }
            // A repost of the current notification, matched by identity or by equal keyHash and
            // key, only swaps in the new entry and resends the current controller with the
            // unchanged sequence; e.g. with sequence 5 the event carries 5 again.
            if (current != null) {
                boolean same = notification == current;
                if (!same) {
                    String currentKey = current.statusBarNotification.getKey();
                    same = notification.keyHash == current.keyHash
                            && notification.statusBarNotification.getKey().equals(currentKey);
                }
                if (same) {
                    currentNotification = notification;
                    DataEvent media = currentMedia;
                    if (media != null) {
                        dispatchMediaState(new DataEvent(media.controller, sequence, notification));
                    }
                    return;
                }
            }
            // Otherwise the post takes over only if its lazyActions value is true and some
            // controller has the same package name; the first such controller in list order wins
            // and the sequence is bumped.
            if ((Boolean) notification.lazyActions.getValue()) {
                for (MediaController controller : controllers) {
                    if (EqualityUtils.areEqual(notification.packageKey.packageName, controller.getPackageName())) {
                        currentNotification = notification;
                        dispatchMediaState(new DataEvent(controller, ++sequence, notification));
                        return;
                    }
                }
            }
        } else if (current != null && current.isSameContent(notification)) {
            currentNotification = null;
            // Falls back to the first controller, in list order, whose package group for this user
            // holds an entry with a true lazyActions value; if none exists, null is dispatched to
            // clear the media state.
            for (MediaController controller : controllers) {
                NotificationGroup group = notificationListener.groups.get(new PackageKey(controller.getPackageName(), userHandle));
                if (group != null) {
                    ArrayList entries = group.entries;
                    if (entries != null) {
                        for (int i = 0; i < entries.size(); i++) {
                            NotificationEntry entry = (NotificationEntry) entries.get(i);
                            if ((Boolean) entry.lazyActions.getValue()) {
                                currentNotification = entry;
                                dispatchMediaState(new DataEvent(controller, ++sequence, entry));
                                return;
                            }
                        }
                    }
                }
            }
            dispatchMediaState(null);
        }
    }

    public final void dispatchMediaState(DataEvent data) {
        // The event is stored even without a listener, so currentMedia always holds the last
        // dispatched value.
        currentMedia = data;
        DataListener it = callback;
        if (it != null) {
            it.onDataEvent(data);
        } else {
            pendingUpdate = true;
        }
    }

    public final void onControllersChanged(List<? extends MediaController> mediaControllers) {
        // Skips work when the list stays empty, or when both lists have the same size and match
        // pairwise, in order, on package name and session token; a mere reordering still counts as
        // a change.
        if (controllers.isEmpty() && mediaControllers.isEmpty()) {
            return;
        }
        if (controllers.size() == mediaControllers.size()) {
            // Nothing to do if every controller matches by package and session token
            boolean same = true;
            int i = 0;
            for (MediaController controller : controllers) {
                // Guards the int position counter against wrapping past Integer.MAX_VALUE.
                if (i < 0) {
                    IndexUtils.throwIndexOverflow();
                    throw null;
                }
                MediaController other = mediaControllers.get(i);
                if (!EqualityUtils.areEqual(controller.getPackageName(), other.getPackageName())
                        || !EqualityUtils.areEqual(controller.getSessionToken(), other.getSessionToken())) {
                    same = false;
                    break;
                }
                i++;
            }
            if (same) {
                return;
            }
        }
        updateControllers(mediaControllers);
    }

    public final void unblockPackage(String packageName) {
        Set<String> blocked = blockedPackages;
        // Rebuilds the blocked set without the first entry equal to packageName, then drops every
        // pending controller of that package; an unknown package leaves both sets with the same
        // contents.
        LinkedHashSet<String> remaining = new LinkedHashSet<>(ObjectUtil.newHashSetCapacity(blocked.size()));
        boolean removed = false;
        for (String blockedPackage : blocked) {
            if (!removed && EqualityUtils.areEqual(blockedPackage, packageName)) {
                removed = true;
                continue;
            }
            remaining.add(blockedPackage);
        }
        blockedPackages = remaining;
        LinkedHashSet<MediaController> stillPending = new LinkedHashSet<>();
        for (MediaController controller : pendingControllers) {
            if (!EqualityUtils.areEqual(controller.getPackageName(), packageName)) {
                stillPending.add(controller);
            }
        }
        pendingControllers = stillPending;
    }

    /**
     * Called if content of this list changes.
     */
    public final void updateControllers(List<? extends MediaController> newControllers) {
        // With nothing blocked, the new list is taken as it is.
        if (!(blockedPackages.isEmpty() ^ true)) {
            controllers = newControllers;
        } else {
            ArrayList<MediaController> kept = new ArrayList<>(newControllers.size());
            for (MediaController controller : newControllers) {
                // Blocked controllers never enter the kept list; ones already pending are skipped
                // without further work.
                if (blockedPackages.contains(controller.getPackageName())) {
                    if (!pendingControllers.contains(controller)) {
                        // A playing blocked controller lifts its package's block and restarts the
                        // whole pass; each restart removes one package from blockedPackages, so
                        // the recursion ends.
                        if (isPlaying(controller.getPlaybackState())) {
                            unblockPackage(controller.getPackageName());
                            updateControllers(newControllers);
                            return;
                        }
                        // An idle blocked controller is added to a fresh copy of the pending set
                        // and gets a ControllerCallback, at most once per controller because
                        // pending ones are skipped above.
                        LinkedHashSet<MediaController> pending = new LinkedHashSet<>(ObjectUtil.newHashSetCapacity(pendingControllers.size() + 1));
                        pending.addAll(pendingControllers);
                        pending.add(controller);
                        pendingControllers = pending;
                        controller.registerCallback(new ControllerCallback(this, controller));
                    }
                    continue;
                }
                kept.add(controller);
            }
            controllers = kept;
        }
        // Picks the first kept controller with a notification entry whose lazyActions value is
        // true, as updateNotification does; without one, the shown notification and media state
        // are cleared.
        for (MediaController controller : controllers) {
            NotificationGroup group = notificationListener.groups.get(new PackageKey(controller.getPackageName(), userHandle));
            if (group != null) {
                ArrayList entries = group.entries;
                for (int i = 0; i < entries.size(); i++) {
                    NotificationEntry entry = (NotificationEntry) entries.get(i);
                    if ((Boolean) entry.lazyActions.getValue()) {
                        currentNotification = entry;
                        dispatchMediaState(new DataEvent(controller, ++sequence, entry));
                        return;
                    }
                }
            }
        }
        currentNotification = null;
        dispatchMediaState(null);
    }

    @Override
    public final String toString() {
        // Short labels: md is the current media, cons the controllers, notif the notification,
        // blocked and to_unblock the two package and controller sets.
        return "Mh(md=" + this.currentMedia + ", cons=" + CollectionUtils.joinToString(this.controllers, null, null, null,
                ControllerFormatter.INSTANCE, 31) + ", notif=" + this.currentNotification + ", blocked="
                + this.blockedPackages + ", to_unblock=" + this.pendingControllers + ")";
    }

    public static boolean isPlaying(PlaybackState state) {
        // State code 3 is PlaybackState.STATE_PLAYING; a null state counts as not playing.
        return state != null && state.getState() == 3;
    }
}
