package app.core;

/**
 * What the icon pack dialogs work with: the source of the current pack, the icon assistant's settings,
 * and the clock and store that the assistant's switch is bound to.
 */
public final class IconPackController {
    public final Object iconPackSource;
    public final AssistantSettings assistantSettings;
    public final ClockSource ticker;
    public final ClipboardStore updater;

    public IconPackController(IconPackSource iconPackSource, AssistantSettings assistantSettings, ClockSource ticker,
                              ClipboardStore updater) {
        this.iconPackSource = iconPackSource;
        this.assistantSettings = assistantSettings;
        this.ticker = ticker;
        this.updater = updater;
    }
}
