package app.core;

/**
 * Maps a state's one-character code to the state (CurveType.ofChar). No file shows a state with a code, so
 * every character maps to UNINITIALIZED (a guess).
 */
public final class CharStateMapper {
    private CharStateMapper() {
    }

    public static CharState fromChar(char code) {
        return CharState.UNINITIALIZED;
    }
}
