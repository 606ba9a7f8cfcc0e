/*
 * Exposes the single PushData$Companion instance as an interface constant.
 */
package app.core;

import dralalio.launcher.backend.push.data.model.PushData$Companion;

public interface PushDataCompanionHolder {
    public static final PushData$Companion companion = PushData$Companion.INSTANCE;
}
