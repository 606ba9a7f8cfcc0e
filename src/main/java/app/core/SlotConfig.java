package app.core;

/**
 * What a widget slot is configured with: its info, whose id is the height in pixels that the slot
 * asks for (ViewActionDispatcher's default case keeps it within the widget's height limits).
 */
public final class SlotConfig {
    public final Info info;

    public SlotConfig(int id) {
        this.info = new Info(id);
    }

    public static final class Info {
        public final int id;

        public Info(int id) {
            this.id = id;
        }
    }
}
