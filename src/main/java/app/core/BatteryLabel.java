package app.core;

/** The battery line that the home screen's clock shows: the level as text, and whether it is charging. */
public final class BatteryLabel {
    public final String text;
    public final boolean charging;

    public BatteryLabel(String text, boolean charging) {
        this.text = text;
        this.charging = charging;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BatteryLabel && ((BatteryLabel) other).text.equals(text)
                && ((BatteryLabel) other).charging == charging;
    }

    @Override
    public int hashCode() {
        return 31 * text.hashCode() + (charging ? 1 : 0);
    }
}
