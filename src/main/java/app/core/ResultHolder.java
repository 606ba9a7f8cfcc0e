package app.core;

/**
 * The type of the fields that SearchSuggestionsContinuation (resultHolder) and DecodeContinuation (receiver)
 * declare; nothing sets or reads them. Its static helpers are AppUtils's.
 */
public final class ResultHolder {

    private ResultHolder() {
    }
}
