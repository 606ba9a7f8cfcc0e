/*
 * Declares the contract for a connection source: reporting its entries, tags and state, accepting
 * configuration and a result callback, and binding items.
 */
package app.core;

import java.util.Set;

public interface ConnectionProvider {
    Set getTags();

    ConnectionEntry[] getEntries();

    int getCount();

    boolean isActive();

    void reset();

    void setCallback(ResultCallback3 connection);

    boolean isAvailable();

    void setLabel(String prefs);

    void setFilter(ItemFilter provider);

    String getName();

    boolean isConnected();

    void bindItems(ItemSet repository, Set scope);
}
