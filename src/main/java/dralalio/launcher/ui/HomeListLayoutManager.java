package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Vertical layout of the home list; the fast scroller marks when it is driving the list. */
public class HomeListLayoutManager extends LinearLayoutManager {
    public boolean fastScrollActive;

    public HomeListLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
