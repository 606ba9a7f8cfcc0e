package app.core;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A translation session of a view: the view and its tree nodes by id (each a ValuePair2 of the node and its value). */
public final class SessionData {
    public final View view;
    private final Map nodes = new HashMap();

    public SessionData(View view) {
        this.view = view;
    }

    public Map getNodes() {
        return nodes;
    }
}
