package app.core;

/** Reads an analytics consent value (a ConsentStatus) as the consent checks ask it. */
public final class ConsentState {
    private ConsentState() {
    }

    /** True only for a GRANTED consent; DENIED and no value yet both read as not granted. */
    public static boolean isGranted(Object status) {
        return status == ConsentStatus.GRANTED;
    }
}
