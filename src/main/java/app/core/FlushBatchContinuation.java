/*
 * Holds the paused state of flushBatch on a message batcher and resumes that method with itself
 * once the awaited value arrives.
 */
package app.core;

import java.util.List;

public final class FlushBatchContinuation extends ResolvableSource {
    public int label;
    public MessageBatcher dispatcher;
    public List results;
    public Object input;
    public final MessageBatcher owner;

    public FlushBatchContinuation(MessageBatcher messageBatcher, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.owner = messageBatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit of label is set before flushBatch is re-entered, with null for both of its
        // data arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.flushBatch(null, null, this);
    }
}
