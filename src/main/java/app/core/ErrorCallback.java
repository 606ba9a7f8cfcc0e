/*
 * Reports an error with its URL, an int, throwable, bytes and map.
 */
package app.core;

import java.util.Map;

public interface ErrorCallback {

    void onError(String url, int i, Throwable throwable, byte[] bytes, Map map);
}
