package app.core;

import java.util.HashMap;

/**
 * Groups stored under their owner's key, e.g. a visible node's ordered children.
 */
public final class GroupMap extends HashMap<Object, Object> {
}
