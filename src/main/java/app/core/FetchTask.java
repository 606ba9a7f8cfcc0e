/*
 * Runnable that asks the owner's provider for a response and dispatches it with code 1006,
 * carrying the request code, delay and interval along in a ResponseTask.
 */
package app.core;

public final class FetchTask implements Runnable {
    public final long delayMs;
    public final long intervalMs;
    public final Dispatcher7 owner;
    public final int requestCode;

    public FetchTask(Dispatcher7 owner, int requestCode, long delayMs, long intervalMs) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Provider provider = owner.provider;
        PreviewAdapter adapter = provider.adapter;
        // An empty item list sends a null event; otherwise the list is decoded into one Event.
        Response response = provider.request(((DrmSchemeList) adapter.items).isEmpty() ? null : (Event) EventDecoder.decode((DrmSchemeList) adapter.items));
        provider.dispatch(response, 1006, new ResponseTask(response, requestCode, delayMs, intervalMs));
    }
}
