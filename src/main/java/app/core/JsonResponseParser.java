/*
 * Turns a JSONObject, together with a ParseContext, into a ParseResult; implementations may throw
 * JSONException.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseParser {

    ParseResult parse(ParseContext ctx, JSONObject json) throws JSONException;
}
