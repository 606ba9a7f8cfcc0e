package app.core;

/** Holds the row type of the messages table. */
public final class MessageTable {
    private MessageTable() {
    }

    /** One row of the messages table: the trigger that shows it and its text. */
    public static final class ApproachListener {
        public final String trigger;
        public final String text;

        public ApproachListener(String trigger, String text) {
            this.trigger = trigger;
            this.text = text;
        }
    }
}
