package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A controller of a grid of rows: the RecyclerView that shows them (the search screen focuses its rows). */
public abstract class GridController {
    public RecyclerView recyclerView;
}
