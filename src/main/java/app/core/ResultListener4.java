/*
 * Callback that receives a session id, a result bundle and two text values.
 */
package app.core;

import android.os.Bundle;

public interface ResultListener4 {
    void onResult(long sessionId, Bundle result, String message, String cause);
}
