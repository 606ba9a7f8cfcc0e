/*
 * Fixed triple grouping a screen host, a data store and a data marker under the positional names
 * first, second and third.
 */
package app.core;

public final class ItemBundle {
    public final ScreenHost first;
    public final DataStore second;
    public final DataMarker third;

    public ItemBundle(ScreenHost screenHost, DataStore dataStore, DataMarker dataMarker) {
        this.first = screenHost;
        this.second = dataStore;
        this.third = dataMarker;
    }
}
