/*
 * Holds a mutable list of entries, typed as both ItemCollection and Marker3.
 */
package app.core;

import java.util.ArrayList;

public class EntryList implements ItemCollection, Marker3 {

    public final ArrayList items = new ArrayList();
}
