package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lets a list popup outside AppCompat's package make its own list view: ListPopupWindow's createDropDownListView is
 * package-private, so it hands on to createMenuView (app.core.PopupMenuWrapper, a menu popup with a hover listener).
 */
public abstract class ListPopupWindowAccess extends ListPopupWindow {
    public ListPopupWindowAccess(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    DropDownListView createDropDownListView(Context context, boolean hijackFocus) {
        return createMenuView(context, hijackFocus);
    }

    public abstract MenuPopupWindow.MenuDropDownListView createMenuView(Context context, boolean hijackFocus);
}
