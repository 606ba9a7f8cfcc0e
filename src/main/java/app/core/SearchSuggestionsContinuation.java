package app.core;

public final class SearchSuggestionsContinuation extends Y6SJFl5Hgvm5IamRN3dpl {

    public int label;

    public Object result;

    public SuggestionRequest request;

    public ResultHolder resultHolder;

    public RequestState requestState;

    public final SuggestionSource source;

    public SearchSuggestionsContinuation(SuggestionSource source, Y6SJFl5Hgvm5IamRN3dpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object JLPPtkJX8y3V(Object result) {
        this.result = result;
        // Flag the label so the suspend function knows it is being resumed
        label |= 0x80000000;
        // On resumption the request argument is null and this continuation is passed back in.
        Object value = source.fetchSuggestions(null, this);
        // The suspension marker passes through unchanged; any other value is wrapped in ResultBox.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox(value);
    }
}
