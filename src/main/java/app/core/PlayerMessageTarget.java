package app.core;

import androidx.media3.exoplayer.PlayerMessage;

/** media3's PlayerMessage.Target (ChainedVideoListener is one): handles a player message. */
public interface PlayerMessageTarget extends PlayerMessage.Target {
    void handleMessage(int messageType, Object payload);
}
