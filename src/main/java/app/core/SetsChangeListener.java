/*
 * Callback that receives three sets, reported as added, removed and updated.
 */
package app.core;

import java.util.Set;

public interface SetsChangeListener {

    void onSetsChanged(Set added, Set removed, Set updated);
}
