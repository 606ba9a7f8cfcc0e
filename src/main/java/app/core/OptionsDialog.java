package app.core;

/** A dialog of options (help, contact, restore) built in its DialogScope. */
public class OptionsDialog extends DialogScope {

    public OptionsDialog(ThemedContext context) {
        super(context);
    }
}
