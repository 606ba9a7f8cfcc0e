package app.core;

/**
 * The setting of the floating button's icon (use the launcher's own icon): the setting and the store
 * that its dialog's toggle reads and writes, and the theme (target, a ThemeHost) whose palette tints the
 * button's preview in that dialog (ActionDispatcher8 14).
 */
public final class NiagaraFabConfig {
    public final ClockSource title;
    public final ClipboardStore description;
    public final Object target;

    public NiagaraFabConfig(ClockSource title, ClipboardStore description, Object target) {
        this.title = title;
        this.description = description;
        this.target = target;
    }
}
