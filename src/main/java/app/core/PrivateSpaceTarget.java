package app.core;

/** Where the hidden apps screen opens (ActionDispatcher8 6): the sections' host it is made with, under the name that case reads. */
public final class PrivateSpaceTarget {
    public final SectionHost context;

    public PrivateSpaceTarget(SectionHost context) {
        this.context = context;
    }
}
