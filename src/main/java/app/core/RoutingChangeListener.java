/*
 * Relays audio routing changes to its MessageGroupResult owner by queuing a TaskRunnable on the
 * PathResolver executor, but only while the owner's listener field is set.
 */
package app.core;

import android.media.AudioRouting;

public final class RoutingChangeListener implements android.media.AudioRouting.OnRoutingChangedListener {
    public final MessageGroupResult owner;

    public RoutingChangeListener(MessageGroupResult messageGroupResult) {
        owner = messageGroupResult;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        if ((RoutingChangeListener) owner.listener == null) {
        } else {
            PathResolver.getExecutor().execute(new TaskRunnable(6, owner, audioRouting));
        }
    }
}
