package app.core;

/**
 * An item with its label and content: CalculatorDispatcher's saver of kind 23 saves both; DialogAction
 * renames it (CustomLabelItem is the kind that may take suggestions).
 */
public class LabeledItem {
    public final String label;
    public final Object content;

    public LabeledItem(String label, Object content) {
        this.label = label;
        this.content = content;
    }
}
