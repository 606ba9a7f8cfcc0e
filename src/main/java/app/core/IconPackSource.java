package app.core;

/** Where the current icon pack comes from: its package name (DialogAction's icon-pack controller). */
public interface IconPackSource {
    String getCurrentPack();
}
