/*
 * A final JSONObject subtype that adds no members, so it behaves exactly like a plain JSONObject.
 */
package app.core;

import org.json.JSONObject;

public final class IconConfigJson extends JSONObject {
}
