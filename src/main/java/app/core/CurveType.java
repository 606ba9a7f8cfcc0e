/*
 * Wraps a single delegate object whose type is fixed by the constructor that ran, and each
 * interface method casts that delegate to the type it needs. Calling a method on an instance built
 * by a different constructor therefore fails with a ClassCastException. The constructors build
 * several kinds of delegate: window insets controllers chosen by SDK level, a per-profile
 * quiet-mode map, a physics kernel scaled by screen density, and plain wrapped values. The methods
 * use the delegate to forward billing results, recover from app set ID failures, make binder
 * calls, and queue MediaCodec input.
 */
package app.core;

import android.content.Intent;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.play_billing.zzgp;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CurveType
        implements ActivityResultHandler,
        SupportCallback,
        CodecInputQueue,
        BinderCall,
        WriterSupport,
        MessageLayoutFactory,
        LifecycleHandler {

    /* Wrapped object; its type depends on the constructor used */
    public final Object delegate;

    /**
     * A kind of 5 yields a SparseArray, and every other value, including negatives, yields an
     * ArrayStore(0).
     */
    public CurveType(int kind) {
        switch (kind) {
            case 5:
                delegate = new SparseArray<>();
                return;
            default:
                delegate = new ArrayStore(0);
                return;
        }
    }

    /* Picks the insets controller implementation by SDK level */
    public CurveType(Window window, View view) {
        ContentHelper helper = new ContentHelper(view);
        // API 35 is tested first because the R check is also true on 35, so swapping the branches
        // would never select InsetsControllerApi35.
        this.delegate =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                        ? new InsetsControllerApi35(window, helper)
                        : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        ? new InsetsControllerApi30(window, helper)
                        : new InsetsControllerBase(window, helper);
    }

    /* Quiet mode per profile; an empty map when there is at most one profile */
    public CurveType(UserCache userCache) {
        ArrayList profiles = userCache.getProfileHandles();
        Map quietBy;
        if (profiles.size() > 1) {
            // The capacity is derived from the profile count, with 10 as the default, and is then
            // floored at 16 on the next line.
            int capacity = ObjectUtil.mapCapacity(CollectionSizing.sizeOrDefault(profiles, 10));
            quietBy = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            int size = profiles.size();
            for (int i = 0; i < size; i++) {
                Object item = profiles.get(i);
                UserHandle profile = (UserHandle) item;
                // Keys are the original list elements, and LinkedHashMap keeps the profiles in
                // list order.
                quietBy.put(item, userCache.userManager.isQuietModeEnabled(profile));
            }
        } else {
            // With zero or one profile, no user manager queries are made.
            quietBy = EmptyMapObject.emptyMap;
        }
        this.delegate = quietBy;
    }

    public CurveType(ScreenDensity density) {
        float g = GravityConstants.value;
        Kernel kernel = new Kernel(0);
        kernel.friction = g;
        float densityValue = density.getDensity();
        float decayRatio = DecayConstants.decayRatio;
        // 386.0878 is standard gravity in in/s²; 160 converts density to dpi
        kernel.physicalCoefficient = densityValue * 386.0878F * 160.0F * 0.84F;
        this.delegate = kernel;
    }

    /* Binds this wrapper to the output it writes through */
    public CurveType(ProtoOutput msg) {
        Charset charset = EncodingDefaults.CHARSET;
        this.delegate = msg;
        // This back-link means the output and this wrapper reference each other.
        msg.owner = this;
    }

    public CurveType(Object charset) {
        this.delegate = charset;
    }

    /* Only the second argument is kept */
    public CurveType(Object adapter, Object state) {
        this.delegate = state;
    }

    /* A single-character string maps to its state, anything else is UNINITIALIZED */
    public static CurveType ofChar(String str) {
        // TextUtils.isEmpty covers null, so "A" maps through fromChar('A'), while null, "" and
        // "AB" all become UNINITIALIZED.
        CharState state =
                !TextUtils.isEmpty(str) && str.length() <= 1
                        ? CharStateMapper.fromChar(str.charAt(0))
                        : CharState.UNINITIALIZED;
        return new CurveType(state);
    }

    @Override
    public void release() {
    }

    /* Forwards the billing result to the receiver, then closes the activity */
    @Override
    public void accept2(Object result) {
        // The delegate must be the proxy activity passed to the single-Object constructor.
        ProxyBillingActivityV2 proxy = (ProxyBillingActivityV2) delegate;
        LaunchResult pr = (LaunchResult) result;

        Intent data = pr.intent;
        int responseCode =
                ResponseConstants.resultFromIntent(data, "ProxyBillingActivityV2").getResponseCode();

        // The library keeps the receiver that its launching intent carried (no public getter): read from there.
        ResultReceiver receiver = proxy.getIntent().getParcelableExtra("alternative_billing_only_dialog_result_receiver");
        if (receiver != null) {
            // With no data intent, the receiver still gets the response code, with a null bundle.
            Bundle extras = (data == null) ? null : data.getExtras();
            receiver.send(responseCode, extras);
        }

        // -1 is RESULT_OK, 0 is an OK response code; only the log level is queried
        if (pr.resultCode != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", Log.WARN);
        }
        // The activity finishes on every path, whether or not a receiver was found or the result
        // was OK.
        proxy.finish();
    }

    /* On failure, retries with the fallback source or maps the error to a failed result */
    @Override
    public Object handle(LoadListener nr) {
        AppSetIdSource owner = (AppSetIdSource) delegate;

        // Successful and cancelled results pass through untouched, so only real failures are
        // inspected.
        if (nr.isSuccessful() || nr.cancelled) {
            return nr;
        }

        Exception e = nr.getException();
        if (e instanceof ApiException) {
            int code = ((ApiException) e).getStatusCode();
            switch (code) {
                case 43001:
                case 43002:
                case 43003:
                case 17:
                    // These codes retry through the fallback source, and its task replaces the
                    // failed one.
                    return ((AppSetIdSource) owner.fallback).getAppSetIdInfo();
                case 15:
                    // These codes map to a new failed task that carries a readable message in
                    // place of the ApiException.
                    return CardLayoutFactory.failed(new Exception(
                            "The operation to get app set ID timed out. Please try again later."));
                case 43000:
                    return CardLayoutFactory.failed(new Exception(
                            "Failed to get app set ID due to an internal error. Please try again later."));
                default:
                    // Unlisted codes, and non-ApiException failures below, return the original
                    // failed result unchanged.
                    return nr;
            }
        }
        return nr;
    }

    @Override
    public void flush() {
        // No operation performed.
    }

    @Override
    public void shutdown() {
        // No operation performed.
    }

    @Override
    public void start() {
        // No operation performed.
    }

    @Override
    public void accept(Object recipient, Object payload) {
        ServiceClient responder = (ServiceClient) recipient;
        TaskCompletionSource cont = (TaskCompletionSource) payload;

        // The completion source is wrapped in a callback binder that travels inside the request
        // parcel.
        ResultCallbackBinder cb = new ResultCallbackBinder(cont, 0);

        ServiceProxy writer = (ServiceProxy) responder.getService();
        ServiceRequest req = (ServiceRequest) delegate;

        Parcel p = writer.obtainParcel();
        int base = ParcelHelper.marker;
        // The binder is written before the request, so the receiving side must read them in that
        // order before transaction code 2 is sent.
        p.writeStrongBinder(cb);
        ParcelHelper.writeParcelable(p, req);
        writer.transact(p, 2);
    }

    public boolean verifyState() {
        ComponentLogger logger = ((ServiceHost) delegate).logger;
        // The initialization check runs before the logger's tag is read.
        ServiceHost.checkInitialized(logger);
        Log.isLoggable(logger.getLogTag(), Log.DEBUG);
        return false;
    }

    /**
     * The offset is fixed at 0, and the framework CryptoInfo is taken from the CryptoData wrapper.
     */
    @Override
    public void queueSecureInput(int name,
                                 CryptoData idx,
                                 long now,
                                 int cc) {
        ((MediaCodec) delegate).queueSecureInputBuffer(name, 0, idx.frameworkCryptoInfo, now, cc);
    }

    /**
     * Following MediaCodec.queueInputBuffer, name is the buffer index, ms the byte count, line the
     * presentation time in microseconds and why the flags; the offset is 0, so data must start at
     * the beginning of the buffer.
     */
    @Override
    public void queueInput(int name,
                           int ms,
                           long line,
                           int why) {
        ((MediaCodec) delegate).queueInputBuffer(name, 0, ms, line, why);
    }

    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) delegate).setParameters(bundle);
    }

    /* Profiles missing from the map count as not quiet */
    public boolean isQuietMode(UserHandle profile) {
        // The delegate must be the map built by the UserCache constructor.
        Map<?, ?> map = (Map<?, ?>) delegate;
        Object flag = map.get(profile);
        // When there is at most one profile the map is empty, so every lookup returns false.
        return (Boolean) (flag == null ? Boolean.FALSE : flag);
    }

    @Override
    public boolean supportsType(Class type) {
        LvTOeNBwWjkC9MXL9qsMdUNWaKbRef.unused();
        return false;
    }
}
