package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends BaseRunnable {
    public final ThemeEditorFragment request;
    public final ChangelogClickListener parent;
    public final AtomicReference resultRef;
    public final FragmentHost fragmentHost;
    public final CallbackHub callback;

    public FragmentRequestTask(ThemeEditorFragment fragmentRequest, ChangelogClickListener changelogClick, AtomicReference atomicReference, FragmentHost host, CallbackHub hub) {
        this.request = fragmentRequest;
        this.parent = changelogClick;
        this.resultRef = atomicReference;
        this.fragmentHost = host;
        this.callback = hub;
    }

    @Override
    public final void execute() {
        final BaseFragment fragment = request;
        // The counter increments on each call, so every key is distinct. Example: tag "x" with
        // counter 3 gives "fragment_x_rq#3".
        String requestKey = "fragment_" + fragment.tag + "_rq#" + fragment.requestCounter.getAndIncrement();
        ThemeEditorFragment editor = (ThemeEditorFragment) parent.owner;
        SessionProvider distributionHelper = editor.sessionProvider;
        // Uses the session provider's fallback when one is present, otherwise builds a new one.
        SourceFallback resolvedFallback = distributionHelper != null ? distributionHelper.fallbackSource : editor.createFallback();
        RequestHandle uniqueSource = resolvedFallback.sourceId.resolve(requestKey, fragment, fragmentHost, callback);
        // The handle is published through the AtomicReference for the caller to read.
        resultRef.set(uniqueSource);
    }
}
