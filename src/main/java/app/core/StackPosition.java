package app.core;

/** A widget stack's item key unpacked from its packed id (24-bit sub id, 8-bit type): the ComponentFolder under EmojiTask's name. */
public final class StackPosition extends ComponentFolder {
    public StackPosition(int subId, int type) {
        super(subId, type);
    }
}
