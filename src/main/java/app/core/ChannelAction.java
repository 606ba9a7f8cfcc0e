package app.core;

/**
 * The screen a search settings item opens (TaskDispatcher4 20 submits kind 0 to the settings' batch host with the
 * item's ChannelHolder); no file shows what the screen holds, so it adds nothing (a guess).
 */
public final class ChannelAction implements ActionHandler {
    public final ChannelHolder channel;
    public final int kind;

    public ChannelAction(ChannelHolder channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object convert(Object value) {
        return Unit.INSTANCE;
    }
}
