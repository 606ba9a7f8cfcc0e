package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values of a tree node, by key (its text, its handler). */
public final class NodeExtras {
    public final Map map = new LinkedHashMap();
}
