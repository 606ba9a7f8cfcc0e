package app.core;

public final class ContentView extends ComparableItem {
    public final int contentId;
    public final SuspendFunction content;

    /**
     * n becomes the content id, and n2 goes to the parent.
     */
    public ContentView(final int n, final SuspendFunction content, final int n2) {
        super(n2);
        this.contentId = n;
        this.content = content;
    }

    @Override
    public final int getContentId() {
        return contentId;
    }

    /** Its row's view type is its layout (the adapter makes a CustomViewHolder for it). */
    @Override
    public int getLayoutResId() {
        return contentId;
    }

    @Override
    public final String toString() {
        // Prints no fields, so two instances look alike in logs.
        return "ContentView()";
    }
}
