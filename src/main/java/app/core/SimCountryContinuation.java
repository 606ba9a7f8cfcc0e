/*
 * Continuation that resumes getSimCountry on its CountryDetector and wraps the string it yields in
 * a CountryCode.
 */
package app.core;

public final class SimCountryContinuation extends Continuation {

    public Object result;
    public int label;
    public final CountryDetector callback;

    public SimCountryContinuation(CountryDetector callback, Continuation continuation) {
        super(continuation);
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells getSimCountry that it is being resumed rather than called
        // fresh.
        this.label |= Integer.MIN_VALUE;
        Object suspendSimNormalizedCountryCode = this.callback.getSimCountry(this);
        // Null stays null, and the suspension marker passes through unchanged.
        return suspendSimNormalizedCountryCode == EQl8yeIwxQadLq.COROUTINE_SUSPENDED ? suspendSimNormalizedCountryCode : (suspendSimNormalizedCountryCode != null ? new CountryCode((String) suspendSimNormalizedCountryCode) : null);
    }
}
