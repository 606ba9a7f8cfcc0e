package app.core;

import dralalio.launcher.icon.anycon_voting.AppVoteRecord;

import kotlin.jvm.functions.Function1;

/** Gives the text that a list shows for an item; kind 15: an icon vote's app name. */
public final class LabelMapper implements Function1<Object, CharSequence> {
    public final int kind;

    public LabelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        if (kind != 15) {
            throw new UnsupportedOperationException("LabelMapper kind " + kind + " is not written");
        }
        return ((AppVoteRecord) item).appName;
    }
}
