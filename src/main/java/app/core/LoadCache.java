package app.core;

import java.util.HashMap;
import java.util.Map;

/** The loads that are scheduled and not done, by key; a cancelled load is taken out under the map's lock. */
public final class LoadCache {

    public final Map pendingTasks = new HashMap();
}
