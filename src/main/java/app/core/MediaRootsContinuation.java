/*
 * Holds the suspended state of MediaSearcher.collectRoots for one searcher: a label, a set of
 * values and the resumed result. invokeSuspend stores the result, sets the label's top bit and
 * calls collectRoots again with this state.
 */
package app.core;

import java.util.Set;

public final class MediaRootsContinuation extends ResolvableSource {
    public int label;
    public Set values;
    public Object result;
    public final MediaSearcher searcher;

    public MediaRootsContinuation(MediaSearcher mediaSearcher, ResolvableSource continuation2) {
        super(continuation2);
        this.searcher = mediaSearcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaSearcher.collectRoots(this.searcher, null, this);
    }
}
