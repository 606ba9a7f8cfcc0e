package app.core;

/** A tile key of the app-icons sheet (IconSectionBuilder), one of its options as AnyconsVoting is. */
public final class VotingResults extends CoroutineLauncher {

    public static final VotingResults INSTANCE = new VotingResults();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof VotingResults);
    }

    @Override
    public final int hashCode() {
        return "VotingResults".hashCode();
    }

    @Override
    public final String toString() {
        return "VotingResults";
    }
}
