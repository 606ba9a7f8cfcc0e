package app.core;

import java.util.HashMap;

/** A map from a key (such as a response code) to the value that it names. */
public class LookupMap extends HashMap<Object, Object> {
}
