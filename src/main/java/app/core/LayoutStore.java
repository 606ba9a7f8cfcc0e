package app.core;

/**
 * The home screen's widget layout as the widget host gets it from the container and a widget
 * backup keeps it: the insets of a widget cell (left, top, right, bottom) and its gravity, from
 * which a restored widget's size in cells is worked out again. The layout-merge store of OpcodeTask
 * 18 (currentRecord) is the same name; its LayoutRecord is not written yet.
 */
public class LayoutStore implements WidgetLayoutImpl {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int gravity;

    /** The padding above the widgets (the widget padding command): the cells' top inset. */
    @Override
    public void setTopPadding(int padding) {
        top = padding;
    }
}
