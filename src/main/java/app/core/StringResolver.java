package app.core;

/** Resolves the stored paths of the shortcut lists' items: a target's path, or a shared one by its key. */
public interface StringResolver extends MediaStore2 {
    String resolve(String target);

    String lookup(String key);
}
