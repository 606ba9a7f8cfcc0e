package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values of a node or an offer, by key. */
public final class ExtraData {
    public final Map map = new LinkedHashMap();
}
