package app.core;

/** An object whose monitor serializes a resource's release with the other code that holds it (DialogContinuation's release on error). */
public class LockObject {
}
