/*
 * Acts as the continuation for host.buildTiles. Its fields hold buildTiles' working values across
 * suspensions, and invokeSuspend stores the resume value, sets label's top bit and calls
 * buildTiles again with itself.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.Collection;

public final class PreviewLoadingLambda extends Continuation {

    public final PreviewHost host;
    public AppEntry loader;
    public Drawable drawable;
    public ColorTask cursor;
    public Collection items;
    public PreviewSource source;
    public int label;
    public Object result;

    public PreviewLoadingLambda(PreviewHost previewHost, Continuation continuation) {
        super(continuation);
        this.host = previewHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return host.buildTiles(null, null, null, null, null, this);
    }
}
