package app.core;

import android.content.Context;

/** The state of a help screen: the context (owner) that its help links open from. */
public class HelpState {
    public final Context owner;

    public HelpState(Context owner) {
        this.owner = owner;
    }
}
