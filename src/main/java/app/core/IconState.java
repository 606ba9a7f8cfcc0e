package app.core;

import android.widget.ImageView;

/** A shortcut's icon as ActionDispatcher 7 binds it: the view that shows it. */
public class IconState {
    public ImageView imageView;
}
