/*
 * Creates an Entry from a context, a string and a resource resolver.
 */
package app.core;

import android.content.Context;

public interface EntryFactory {
    Entry createEntry(Context context, String s, ResourceResolver resolver);
}
