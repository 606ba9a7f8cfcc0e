package app.core;

import androidx.lifecycle.ViewModel;

/** The themes list's model as its scroll listener reads it: the themes that the pages show (wallpaperStore). */
public abstract class ThemeListModel extends ViewModel {
    public ThemeItemList wallpaperStore = new ThemeItemList(java.util.Collections.emptyList());
}
