/*
 * Holds the suspended state of IconPackEntry's invoke, namely its label, frame, entry, import name
 * and last result, so that the call can pick up where it stopped.
 */
package app.core;

public final class IconImportContinuation extends ResolvableSource {
    public int coroutineLabel;
    public SearchScreen frame;
    public AppEntry entry;
    public String importName;
    public Object importScope;
    public final IconPackEntry this$0;

    public IconImportContinuation(IconPackEntry iconPackEntry, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.this$0 = iconPackEntry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the label's sign bit, then re-enters the owner's
        // invoke with this object as the continuation and the other two arguments null.
        this.importScope = obj;
        this.coroutineLabel |= Integer.MIN_VALUE;
        return this.this$0.invoke(this, null, null);
    }
}
