package app.core;

import java.util.Objects;

/** Object helpers of the Play services parcels. */
public final class hsPAhi7khI4ersO36229n {
    private hsPAhi7khI4ersO36229n() {
    }

    /** Whether the two are equal, two nulls included. */
    public static boolean Wf0IhPOT3vlq9Asmxqdgpt(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
