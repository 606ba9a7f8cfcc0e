package app.core;

import androidx.media3.exoplayer.PlayerMessage;

/** media3's PlayerMessage.Target under its renamed method (ChainedVideoListener is one): handles a player message. */
public interface PlayerMessageTarget extends PlayerMessage.Target {
    void UJxApQhGTDhAVccm1OJKOzksr736(int messageType, Object payload);

    @Override
    default void handleMessage(int messageType, Object payload) {
        UJxApQhGTDhAVccm1OJKOzksr736(messageType, payload);
    }
}
