package app.core;

/** Keeps a choice of a settings choice dialog (SelectionHandler; kind 1): the choice goes into the action's preference. */
public final class ChoiceRunnable implements Runnable {
    public final PrefSelectionAction action;
    public final int choice;
    public final int kind;

    public ChoiceRunnable(PrefSelectionAction action, int choice, int kind) {
        this.action = action;
        this.choice = choice;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.prefs.saveSelection(Integer.valueOf(choice));
    }
}
