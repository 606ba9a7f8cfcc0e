package core;

import kotlinx.serialization.UnknownFieldException;

public final class UnknownIndexErrors {
    private UnknownIndexErrors() {
    }

    /** Fails decoding: the decoder gave an element index the descriptor does not have. */
    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }
}
