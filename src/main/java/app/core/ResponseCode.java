/*
 * Maps billing response codes to named constants; each constant keeps its numeric code, and a
 * static block indexes every constant by that code in BY_CODE for lookup.
 */
package app.core;

/** The billing response codes, looked up by their numeric code in BY_CODE. */
public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    public static final LookupMap BY_CODE = new LookupMap();

    static {
        // Enum constants are built before this static block runs, so each code is already set when
        // it is indexed.
        for (ResponseCode responseCode : values()) {
            BY_CODE.put(responseCode.code, responseCode);
        }
    }

    public final int code;

    ResponseCode(int code) {
        this.code = code;
    }
}
