package app.core;

/** The position a tile request's marker stands for (TaskDispatcher3): 0 for an empty marker. */
public final class CaseResult {
    public final int index;

    public CaseResult(int index) {
        this.index = index;
    }
}
