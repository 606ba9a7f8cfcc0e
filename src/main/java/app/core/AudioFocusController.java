/*
 * Tracks audio focus as an integer state and requests or releases focus through a platform
 * AudioFocusRequest that is built lazily and then reused. requestFocus decides whether focus is
 * needed. When it is, the request is built once from focusMode and attributes, and abandonFocus
 * later releases it. Every state change goes through setFocusState, which recomputes duckVolume
 * and posts event 34 to the listener only when that volume changes. The handler made from the
 * given looper goes into the request together with a FocusChangeListener bound to this controller.
 */
package app.core;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusController {
    public final Handler handler;
    public int focusState;
    public int focusMode;
    public ValueSource listener;
    public RouteConfig attributes;
    public final Supplier2 audioManagerProvider;
    public float duckVolume = 1.0f;
    public FocusRequestHolder focusRequestHolder;

    public AudioFocusController(Context context, Looper looper, ValueSource listener) {
        this.audioManagerProvider = BindingModuleInstaller.provide(new ContextProvider(context, 0));
        this.listener = listener;
        this.handler = new Handler(looper);
        this.focusState = 0;
    }

    public final void abandonFocus() {
        // Skips the release when the state is 0 or 1 or no request has been built yet.
        if (this.focusState == 1 || this.focusState == 0 || this.focusRequestHolder == null) return;
        AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
        FocusRequestHolder holder = this.focusRequestHolder;
        holder.request.getClass();
        audioManager.abandonAudioFocusRequest(holder.request);
    }
    public final int requestFocus(int requestType, boolean willDuck) {
        // A type of 1, or any focusMode other than 1, means focus is not wanted, so any held
        // request is released, the state resets to 0 and 1 is returned. Only focusMode 1 with
        // another type continues.
        boolean valid = (requestType == 1) || (this.focusMode != 1);
        if (valid) {
            abandonFocus();
            setFocusState(0);
            return 1;
        }
        int state = this.focusState;
        if (willDuck) {
            // State 2 means focus is already granted, so the system is not asked again.
            if (state == 2) return 1;
            FocusRequestHolder holder = this.focusRequestHolder;
            // The request is built only when absent; later calls reuse the same request object.
            if (holder == null) {
                TaggedLogger cc;
                if (holder == null) {
                    cc = new TaggedLogger();
                    cc.target = RouteConfig.DEFAULT;
                    cc.level = this.focusMode;
                } else {
                    cc = new TaggedLogger();
                    cc.level = holder.level;
                    cc.target = holder.target;
                    cc.attachStack = holder.attachStack;
                }
                RouteConfig attrs = this.attributes;
                // attachStack is true only when attributes has type 1; attributes must be
                // non-null, because the getClass call throws otherwise.
                boolean ds = (attrs != null) && (attrs.type == 1);
                attrs.getClass();
                cc.target = this.attributes;
                cc.attachStack = ds;
                cc.enabled = true;
                FocusChangeListener callback = new FocusChangeListener(0, this);
                Handler handler = this.handler;
                handler.getClass();
                this.focusRequestHolder = new FocusRequestHolder(cc.level, callback, handler, (RouteConfig) cc.target, cc.attachStack, cc.enabled);
            }
            AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
            FocusRequestHolder holder2 = this.focusRequestHolder;
            holder2.request.getClass();
            int r = audioManager.requestAudioFocus(holder2.request);
            // Results 1 and 2 count as granted and set state 2. Any other result sets state 1 and
            // returns -1.
            if ((r != 1) && (r != 2)) {
                setFocusState(1);
                return -1;
            }
            setFocusState(2);
            return 1;
        } else {
            // Without willDuck no request is made and the state maps to the result: 1 gives -1, 3
            // gives 0, any other state gives 1.
            if (state == 1) return -1;
            if (state == 3) return 0;
            return 1;
        }
    }

    public final void setFocusState(int newState) {
        if (this.focusState == newState) return;
        this.focusState = newState;
        // Only state 4 lowers duckVolume to 0.2; every other state gives 1.0. For example, 4 to 2
        // changes 0.2 to 1.0 and posts, while 2 to 3 keeps 1.0 and posts nothing.
        float newDuck = (newState == 4) ? 0.2f : 1.0f;
        if (this.duckVolume == newDuck) return;
        this.duckVolume = newDuck;
        ValueSource kv = this.listener;
        if (kv == null) return;
        kv.eventSink.post(34);
    }
}
