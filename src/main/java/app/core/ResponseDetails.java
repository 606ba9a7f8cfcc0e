/*
 * Holds a numeric response code with a debug message and renders them as readable text.
 */
package app.core;

public final class ResponseDetails {

    public int responseCode;
    public String debugMessage;

    /**
     * Returns a ResponseBuilder rather than a ResponseDetails, with its debug message preset to
     * empty.
     */
    public static ResponseBuilder create() {
        ResponseBuilder builder = new ResponseBuilder();
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        int code = responseCode;
        // read but not used
        int unusedSetting = ResponseCodeSettings.mode;
        // A code missing from BY_CODE is shown as RESPONSE_CODE_UNSPECIFIED.
        LookupMap codes = ResponseCode.BY_CODE;
        Integer key = code;
        return "Response Code: " +
            (!codes.containsKey(key) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED
                : (ResponseCode) codes.get(key)).toString() +
            ", Debug Message: " +
            debugMessage;
    }
}
