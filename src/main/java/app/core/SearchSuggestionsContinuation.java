/*
 * Resumption state for a suspending suggestion fetch. The label and result record where to resume
 * and with what value, and three more public fields hold request and result state for
 * fetchSuggestions.
 */
package app.core;

public final class SearchSuggestionsContinuation extends Continuation {

    public int label;

    public Object result;

    public SuggestionRequest request;

    public ResultHolder resultHolder;

    public RequestState requestState;

    public final SuggestionSource source;

    public SearchSuggestionsContinuation(SuggestionSource source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function knows it is being resumed
        label |= 0x80000000;
        // Re-enters fetchSuggestions with this object. A COROUTINE_SUSPENDED marker is passed back
        // unchanged, while any other value is wrapped in a ResultBox.
        Object value = source.fetchSuggestions(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox(value);
    }
}
