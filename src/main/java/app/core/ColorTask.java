package app.core;

import android.content.SharedPreferences;

/**
 * A service in the DI container that holds what the search screen's navigator (ColorListener) is
 * built from: its preferences and the seventeen collaborators that start-up hands on in order.
 */
public class ColorTask {
    /** The task's rank among queued colour tasks: a pending task gives way to one of the same or a higher priority. */
    public int priority;
    public SharedPreferences preferences;
    public Object dispatcher;
    public Object host;
    public Object tertiary;
    public Object primary;
    public Object secondary;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
    public Object tenth;
    public Object eleventh;
    public Object twelfth;
}
