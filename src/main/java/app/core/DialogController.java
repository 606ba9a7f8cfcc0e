package app.core;

/** A dialog host that shows a sheet page: content is the block that fills it (a PlaygroundPage), as WallpaperDialogStep 2 hands it. */
public interface DialogController {
    void showDialog(Object content);
}
