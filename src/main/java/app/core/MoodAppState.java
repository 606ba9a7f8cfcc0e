package app.core;

import java.util.ArrayList;

/** The mood screen's state: its strings, and the actions dispatched to it in order (no file shows a reducer). */
public final class MoodAppState {
    public StringsSnapshot strings;
    public final ArrayList<Object> actions = new ArrayList<>();

    public void dispatch(Object action) {
        actions.add(action);
    }
}
