/*
 * Wraps a message builder with two setters that each call ensureMutable before writing into the
 * wrapped message. One stores a config converted from a ConfigSource; the other stores an icon
 * size percentage.
 */
package app.core;

public final class IconListAdapter extends MessageBuilder {
    public final void bindConfig(ConfigSource source) {
        ensureMutable();
        ConfigMessage2.setConfig(
                (ConfigMessage2) message, (ConfigValue) source.toMessage()
        );
    }

    public IconListAdapter(
            BaseMessage data) {
        super(data);
    }

    public final void setIconSizePercent(int percent) {
        ensureMutable();
        ConfigMessage2.setTypeValue(
                (ConfigMessage2) message, percent
        );
    }
}
