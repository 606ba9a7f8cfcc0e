package app.core;

/** A state cell: the value that it holds now (null until one is set); the GridStore key hands one out (ActionDispatcher6 17). */
public class StateHolder implements GridStore {
    public Object value;
    /** The time left of the period that the cell stands for (the icon voting's, VotingScreen), in milliseconds: none for a plain cell. */
    public long getPeriodMillis() {
        return 0L;
    }
    /** The lock of the held node (WidgetActionHandler2 8 answers whether it is open); null until one is set. */
    public NodeLock invoke;

    public StateHolder() {
    }

    public StateHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** The list that the cell holds, empty while it holds none (the vote's store gives the user's votes: VotingRepository). */
    public java.util.List<?> loadList() {
        return value instanceof java.util.List ? (java.util.List<?>) value : java.util.Collections.emptyList();
    }

    /** The support sheet's texts (string resources) without a contact (the icon pack sync's default texts). */
    public Object getTitle() {
        return dralalio.launcher.R.string.help_dialog_contact_support_title;
    }

    public Object getMessage() {
        return dralalio.launcher.R.string.help_dialog_contact_support_dialog_asked_community_description;
    }

    public Object getPositiveButton() {
        return dralalio.launcher.R.string.button_okay;
    }

    public Object getNegativeButton() {
        return dralalio.launcher.R.string.button_cancel;
    }

    public Object getNeutralButton() {
        return null;
    }

    public Object getIcon() {
        return null;
    }
}
