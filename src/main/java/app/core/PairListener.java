package app.core;

import java.util.function.BiConsumer;

/** A listener that is handed each value together with the text it was registered with (DialogFlowLambda 26). */
public final class PairListener {
    public final BiConsumer<Object, Object> acceptor;
    public final Object text;

    public PairListener(BiConsumer<Object, Object> acceptor, Object text) {
        this.acceptor = acceptor;
        this.text = text;
    }
}
