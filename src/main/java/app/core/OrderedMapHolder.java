/*
 * Holds a raw LinkedHashMap, so entries iterate in insertion order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedMapHolder extends HolderBase {

    public final LinkedHashMap entries = new LinkedHashMap();
}
