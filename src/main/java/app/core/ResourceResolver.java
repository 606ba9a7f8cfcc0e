/*
 * Maps a resource name, within a given Context, to an integer resource id.
 */
package app.core;

import android.content.Context;

public interface ResourceResolver {

    int resolveResourceId(Context context, String name);

    int resolveResourceIdOrDefault(Context context, String name, boolean flag);
}
