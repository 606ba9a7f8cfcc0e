package app.core;

/** Resolves the stored paths of the shortcut lists' items: a target's path, or a shared one by its key. */
public interface StringResolver extends MediaStore2 {
    String resolve(String target);

    String lookup(String key);

    /**
     * Waits until the resolver's paths are loaded (a compiled suspend call: the continuation last;
     * COROUTINE_SUSPENDED while it waits); arg is unused by its callers (null).
     */
    Object await(Object arg, kotlin.coroutines.Continuation continuation);
}
