package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/** Opens a link in the browser (the legal links of the terms texts); kind is the caller's tag. */
public final class LinkOpener implements Function2<Context, String, Object> {
    public final int kind;

    public LinkOpener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Context context, String url) {
        CoroutineLauncher.openUrl(context, url);
        return Unit.INSTANCE;
    }
}
