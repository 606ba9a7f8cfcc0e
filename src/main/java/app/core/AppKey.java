package app.core;

/** An app's key: its package name, empty for none (DialogActionHandler). */
public final class AppKey {
    public final String packageName;

    public AppKey(String packageName) {
        this.packageName = packageName;
    }
}
