package app.core;

/** The pair of numbers that TransitionSpecs.defaultSpec gives (3 and 8); nothing reads them yet. */
public final class TransitionSpec {
    public final int first;
    public final int second;

    public TransitionSpec(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
