package app.core;

/**
 * A tracked screen shown as a dialog sheet, whose items a PlaygroundPage builds: whether its tiles
 * report a selection by their group index rather than their tag (isLoaded), the selection groups
 * that its tiles join when no group is given (PlaygroundPage.addTile: kind 2, the radio tiles, one
 * chosen; every other kind, switches and checkboxes among them, any number checked), and the value
 * that the sheet holds while it is open, with the button that the last click stands for.
 */
public abstract class MutableDialogOutput extends OnItemActivatedAction implements DialogOutput {
    public boolean isLoaded;
    public final SelectionGroup checkedHandler = new SelectionGroup(true);
    public final SelectionGroup uncheckedHandler = new SelectionGroup(false);
    public Object value;
    public ButtonType buttonType;
}
