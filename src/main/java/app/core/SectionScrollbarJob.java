package app.core;

/**
 * The job that the section scrollbar launches in its scope when it is made (kind 10). No file shows its body, so it
 * ends at once (a guess, BRIEF2 decision 10).
 */
public final class SectionScrollbarJob extends SuspendAction {
    public SectionScrollbarJob(SectionScrollbar owner, Continuation2 completion, int kind) {
        super(owner, completion, kind);
    }
}
