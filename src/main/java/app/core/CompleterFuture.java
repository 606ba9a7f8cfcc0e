/*
 * Describes a pending future by the tag of its completer, which is read through a holder's
 * reference that can come back empty.
 */
package app.core;

public final class CompleterFuture extends PendingFuture {
    public final CompleterRefHolder completerRef;

    public CompleterFuture(CompleterRefHolder completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final String pendingToString() {
        FutureCompleter completer = this.completerRef.ref.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        // Example: a completer whose tag is 7 gives "tag=[7]".
        return StringConcat.concat("tag=[", String.valueOf(completer.tag), "]");
    }
}
