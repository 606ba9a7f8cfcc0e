package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A decompiled one-argument lambda of joinToString's transform; kind 20 gives a message's text
 * (MessagingStyleParser joins a sender's messages, one a line).
 */
public final class ItemTransform implements Function1<Object, Object> {
    public final int kind;

    public ItemTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((MessageEntry) item).text;
    }
}
