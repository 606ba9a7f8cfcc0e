package app.core;

import java.util.ArrayList;

/** A group of listeners (GroupListener), in the order they were added. */
public class ListenerGroup {
    public final ArrayList listeners = new ArrayList();
}
