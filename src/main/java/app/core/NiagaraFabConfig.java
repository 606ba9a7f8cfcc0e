package app.core;

/**
 * The setting of the floating button's icon (use the launcher's own icon): the setting and the store
 * that its dialog's toggle reads and writes.
 */
public final class NiagaraFabConfig {
    public final ClockSource title;
    public final ClipboardStore description;

    public NiagaraFabConfig(ClockSource title, ClipboardStore description) {
        this.title = title;
        this.description = description;
    }
}
