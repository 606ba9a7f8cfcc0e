/*
 * Runnable that registers an activity-result launcher for a fragment and publishes it through an
 * AtomicReference. run builds a request key from the fragment's tag and a counter, then picks the
 * registry owner from the editor's host or else its activity. It registers the contract and
 * callback under that key and stores the returned launcher in resultRef for whoever holds that
 * reference.
 */
package app.core;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask implements Runnable {
    public final ThemeEditorFragment request;
    public final ChangelogClickListener parent;
    public final AtomicReference resultRef;
    public final ActivityResultContract fragmentHost;
    public final CallbackHub callback;

    public FragmentRequestTask(ThemeEditorFragment fragmentRequest, ChangelogClickListener changelogClick, AtomicReference atomicReference, ActivityResultContract host, CallbackHub hub) {
        this.request = fragmentRequest;
        this.parent = changelogClick;
        this.resultRef = atomicReference;
        this.fragmentHost = host;
        this.callback = hub;
    }

    @Override
    public final void run() {
        final BaseFragment fragment = request;
        // The counter increments on each run, so repeated runs for one fragment get distinct keys:
        // with tag "x" the keys are "fragment_x_rq#0", then "fragment_x_rq#1".
        String requestKey = "fragment_" + fragment.tag + "_rq#" + fragment.requestCounter.getAndIncrement();
        ThemeEditorFragment editor = (ThemeEditorFragment) parent.owner;
        Object distributionHelper = editor.getHost();
        // Uses the host's result registry when the host has one, otherwise the activity's.
        ActivityResultRegistryOwner resolvedFallback = distributionHelper instanceof ActivityResultRegistryOwner ? (ActivityResultRegistryOwner) distributionHelper : editor.requireActivity();
        ActivityResultLauncher uniqueSource = resolvedFallback.getActivityResultRegistry().register(requestKey, fragment, fragmentHost, callback);
        resultRef.set(uniqueSource);
    }
}
