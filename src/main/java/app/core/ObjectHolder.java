/*
 * Packs many unrelated callbacks into one class, where an int kind and a single Object value
 * decide which of its methods make sense. Most methods cast value to the one type they need, such
 * as a consent map, a bit reader for MP4 WebVTT cues, a connection plan source, a database helper,
 * a billing activity or a toolbar. A call on a holder whose value has another type fails with
 * ClassCastException. The int-only constructor builds the value itself, while the other
 * constructors fix the kind or take a ready value. The remaining methods return fixed numbers and
 * read no state.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarAccess;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class ObjectHolder
        implements DatabaseDriver,
                FloatAnimations,
                ActivityResultHandler,
                LinkClickListener,
                ResourceProvider2,
                BinderCall,
                MenuCallback,
                ConnectionFinder,
                CueParser,
                InstallDiagnostics,
                SegmentTable,
                Snapshotable,
                ValueInterpolator {
    /**
     * The int constructor uses this to choose which value to create, and toString uses it to
     * choose the consent encoding. The other constructors set it to 5, 12, 14 or 16, or take it
     * from the caller.
     */
    public final int kind;
    /**
     * Set once per constructor. Its runtime type must match the cast in whichever method is
     * called; for example, interpolate needs the OvershootInterpolator that only ObjectHolder(2)
     * creates.
     */
    public final Object value;

    @Override
    public PlanSource getSecondary() {
        return (PlanSource) this.value;
    }

    /**
     * Builds one binder call. A ResultCallbackBinder wrapping the sink is written first, then the
     * RequestData held in value, and the parcel is handed to transact with 1, so the receiving
     * side reads them in that order.
     */
    @Override
    public void accept(Object client, Object sink) {
        BaseClient baseClient = (ServiceClient) client;
        ResultSink resultSink = (ResultSink) sink;
        ResultCallbackBinder binder = new ResultCallbackBinder(resultSink, 1);
        ServiceProxy proxy = (RemoteService) baseClient.getService();
        RequestData request = (RequestData) this.value;
        Parcel parcel = proxy.obtainParcel();
        int flags = ParcelHelper.flags;
        parcel.writeStrongBinder(binder);
        ParcelHelper.writeValue(parcel, request);
        proxy.transact(parcel, 1);
    }

    /**
     * Every kind other than 2, 3 and 17 gets a fresh BitReader, which parseWebvtt resets on each
     * call. Kind 2 gets an overshoot interpolator with tension 2.0.
     */
    public ObjectHolder(int i) {
        this.kind = i;
        if (i == 17) {
            this.value = new EnumMap(ConsentType.class);
        } else if (i != 2) {
            if (i == 3) {
                this.value = new FlaggedValue();
            } else {
                this.value = new BitReader();
            }
        } else {
            this.value = new OvershootInterpolator(2.0f);
        }
    }

    /**
     * putAll copies the entries into the new map, so later puts on the caller's map do not reach
     * this holder, and the reverse holds too.
     */
    public ObjectHolder(EnumMap map) {
        this(17);
        ((EnumMap) this.value).putAll(map);
    }

    public void setPurposeConsent(ConsentType type, ConsentSource source) {
        ((EnumMap) this.value).put(type, source);
    }

    /**
     * Maps a numeric code to a source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST and
     * 30 gives INITIALIZATION. Any other code, such as 10, stores UNSET and replaces whatever
     * source the type had.
     */
    public void setPurposeStatusFromCode(ConsentType type, int i) {
        EnumMap enumMap = (EnumMap) this.value;
        ConsentSource source = ConsentSource.UNSET;
        if (i != -30) {
            if (i != -20) {
                if (i != -10) {
                    if (i != 0) {
                        if (i == 30) {
                            source = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        enumMap.put(type, source);
    }

    public ObjectHolder(QueryParams queryParams) {
        this.kind = 5;
        this.value = queryParams.delegate;
    }

    /**
     * Wraps each track item in its own FloatSpring, so get(i) returns the spring for item i. An
     * empty track gives an empty array, and any get call on it then throws.
     */
    public ObjectHolder(FloatTrack track) {
        this.kind = 14;
        int count = track.size();
        FloatSpring[] entries = new FloatSpring[count];
        for (int i = 0; i < count; i++) {
            entries[i] = new FloatSpring(track.itemAt(i));
        }
        this.value = entries;
    }

    public ObjectHolder(WorkerThreadFactory threadFactory) {
        this.kind = 12;
        // With no core threads, an unbounded maximum and a SynchronousQueue that stores no tasks,
        // each submitted task reuses an idle thread or starts a new one. Idle threads end after 60
        // seconds.
        this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public ObjectHolder(ServiceApi api, RequestData request) {
        this.kind = 16;
        this.value = request;
    }

    @Override
    public long computeStep(long first, long second) {
        return 1L;
    }

    /**
     * Walks the top-level boxes between offset and offset + length. Each box needs an 8-byte
     * header of size then type; only cue boxes are parsed, and other boxes are skipped by size
     * minus 8. Every cue found is delivered in one call to output.
     */
    @Override
    public void parseWebvtt(byte[] data, int offset, int length, ParseOptions options, LoadCallback output) {
        // The same reader is reused on every call, so calls on one holder need to run one at a
        // time.
        BitReader reader = (BitReader) this.value;
        reader.reset(length + offset, data);
        reader.setPosition(offset);
        ArrayList cues = new ArrayList();
        while (reader.bytesLeft() > 0) {
            BitmapUtils2.require("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8);
            int boxSize = reader.readInt();
            // A size of at least 8 keeps the skip of boxSize - 8 in the else branch from being
            // negative.
            BitmapUtils2.require("Invalid Mp4Webvtt Top Level box size found.", boxSize >= 8);
            // "vttc" box
            if (reader.readInt() == 1987343459) {
                // For example, a cue box of size 40 leaves 32 bytes for children. A child of size
                // 20 then uses 8 header bytes and a 12-byte payload, which leaves 12.
                int remaining = boxSize - 8;
                CharSequence text = null;
                CueDraft draft = null;
                while (remaining > 0) {
                    BitmapUtils2.require("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = reader.readInt();
                    int childType = reader.readInt();
                    int payloadSize = childSize - 8;
                    remaining -= 8;
                    // The payload must fit both in the parent box and in the bytes left in the
                    // reader, so a corrupt child size stops here instead of reading past the data.
                    BitmapUtils2.require("Invalid vtt cue box size found.", payloadSize >= 0 && payloadSize <= remaining && payloadSize <= reader.bytesLeft());
                    String charsetName = TextConstants.charsetName;
                    // Decodes the payload as UTF-8 starting at the reader's current position; the
                    // skip that follows moves past those bytes.
                    String payload = new String(reader.data, reader.position, payloadSize, StandardCharsets.UTF_8);
                    reader.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // "sttg" (settings) box
                    if (childType == 1937011815) {
                        CueInfoBuilder builder = new CueInfoBuilder();
                        WebvttCues.parseSettings(payload, builder);
                        draft = builder.toDraft();
                    // "payl" (cue text) box
                    } else if (childType == 1885436268) {
                        // When a cue holds several text children, the last one wins; settings
                        // children behave the same way.
                        text = WebvttCues.parseText(null, payload.trim(), Collections.emptyList());
                    }
                }
                if (text == null) {
                    text = "";
                }
                // A cue with settings takes its text from the settings draft. A cue without
                // settings gets a default builder that carries only the text.
                if (draft != null) {
                    draft.text = text;
                    draft.image = null;
                    cues.add(draft.build());
                } else {
                    Pattern pattern = WebvttCues.settingsPattern;
                    CueInfoBuilder fallback = new CueInfoBuilder();
                    fallback.text = text;
                    cues.add(fallback.toDraft().build());
                }
            } else {
                int skip = boxSize - 8;
                reader.skipBytes(skip);
            }
        }
        output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, cues));
    }

    /**
     * Takes plans from the source until one completes or the call is canceled. A plan that is not
     * ready is connected, and finishConnect is tried when connect returns neither a next plan nor
     * a failure. A next plan goes to the front of deferredPlans, so it is taken on the following
     * loop.
     */
    @Override
    public ConnectionHandle getPrimary() {
        try {
            IOException e = null;
            while (!((PlanSource) this.value).call.canceled) {
                try {
                    ConnectionPlan plan = ((PlanSource) this.value).nextPlan();
                    if (!plan.isReady()) {
                        PlanResult result = plan.connect();
                        if (result.nextPlan == null && result.failure == null) {
                            result = plan.finishConnect();
                        }
                        ConnectionPlan next = result.nextPlan;
                        Throwable failure = result.failure;
                        if (failure != null) {
                            // A failure that is an IOException is caught below and handled like
                            // any other connect error.
                            throw failure;
                        }
                        if (next != null) {
                            ((PlanSource) this.value).deferredPlans.addFirst(next);
                            continue;
                        }
                    }
                    return plan.complete();
                } catch (IOException exception) {
                    // The first IOException is kept and later ones are added to it as suppressed.
                    // The combined exception is thrown once hasMore(null) reports that no plans
                    // remain.
                    if (e == null) {
                        e = exception;
                    } else {
                        ContinuationFactory.addSuppressed(e, exception);
                    }
                    if (!((PlanSource) this.value).hasMore(null)) {
                        throw e;
                    }
                }
            }
            Failures.fail("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Passes checked exceptions, such as the collected IOException, through unchanged even
            // though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public FloatSpring get(int i) {
        // An index outside the track's size throws ArrayIndexOutOfBoundsException.
        return ((FloatSpring[]) this.value)[i];
    }

    @Override
    public long getOffset(long first, long second) {
        return 0L;
    }

    @Override
    public long getPosition() {
        return 0L;
    }

    /**
     * Passes the target's view to the host's handler and returns false in every case.
     */
    @Override
    public boolean onInterceptTouch(MenuItemHolder holder, ClickTarget target) {
        View view = target.view;
        ((ViewHost) this.value).handler.handle(view);
        return false;
    }

    /**
     * With no configured name, only ":memory:" is accepted. With a configured name, a request is
     * accepted when it is equal, or when both names give the same result from
     * PathNames.lastSegment with '/'. Any other request reports an error and returns null.
     */
    @Override
    public DatabaseConnection openDatabase(String name) {
        String databaseName = ((DatabaseOpenHelper) this.value).getDatabaseName();
        if (databaseName == null) {
            if (!name.equals(":memory:")) {
                ErrorReporter.reportIllegalState(Texts.concat("This driver is configured to open an in-memory database but a file-based named '", name, "' was requested."));
                return null;
            }
        } else {
            if (!databaseName.equals(name)) {
                if (!PathNames.lastSegment('/', databaseName, databaseName).equals(PathNames.lastSegment('/', name, name))) {
                    ErrorMessages.report("This driver is configured to open a database named '", ((DatabaseOpenHelper) this.value).getDatabaseName(), "' but '", name, "' was requested.");
                    return null;
                }
            }
        }
        // Each accepted call wraps the helper's writable database in a new WritableConnection.
        return new WritableConnection(((DatabaseOpenHelper) this.value).getWritableDatabase());
    }

    @Override
    public FrameRef getFrame(long value) {
        return (FrameRef) this.value;
    }

    @Override
    public long getDelay(long first, long second) {
        return 0L;
    }

    /**
     * The same value that parseWebvtt passes for both times of its TimedCues.
     */
    @Override
    public long getDefaultDuration(long first, long second) {
        return -9223372036854775807L;
    }

    @Override
    public long getScale(long value) {
        return 1L;
    }

    @Override
    public long clampTo(long value, long bound) {
        // Ignores value and returns bound unchanged.
        return bound;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    public Object getPayload() {
        // Returns the AccountStore's own kind field, not this holder's kind.
        return ((AccountStore) this.value).kind;
    }

    @Override
    public long getTimeUs(long value) {
        return 0L;
    }

    @Override
    public float interpolate(float input) {
        return ((OvershootInterpolator) this.value).getInterpolation(input);
    }

    /**
     * Reads the response code from the result intent and sends it, with the intent's extras or
     * null when there is no intent, to the activity's ResultReceiver if one exists. The activity
     * is finished in every case.
     */
    @Override
    public void accept2(Object outcome) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.value;
        ActivityResult result = (ActivityResult) outcome;
        Intent intent = result.getData();
        int responseCode = ResponseConstants.fromIntent(intent, "ProxyBillingActivityV2").getResponseCode();
        ResultReceiver resultReceiver = ResponseConstants.receiverOf(activity);
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        if (result.getResultCode() != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        activity.finish();
    }

    /**
     * Only true marks the index; false leaves the FlaggedValue as it is.
     */
    public void setMarked(int i, boolean marked) {
        FlaggedValue flaggedValue = (FlaggedValue) this.value;
        if (marked) {
            flaggedValue.mark(i);
        } else {
            flaggedValue.getClass();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuPrepared(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.value;
        // Listeners are notified only while the overflow menu is absent or not showing.
        if (toolbar.isOverflowMenuShowing()) {
            return;
        }
        // The toolbar's menu host tells each of its menu providers, over a snapshot of the list, so
        // providers added or removed during prepare do not disturb the loop.
        ToolbarAccess.getMenuHostHelper(toolbar).onPrepareMenu(toolbar.getMenu());
    }

    /**
     * The code is stored as the receiver's result code whatever its value. For 6, 7 and 8, data
     * has to be a Throwable, or the cast fails.
     */
    @Override
    public void onReceiveResult(int i, Object data) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable error = (Throwable) data;
        }
        ((ProfileInstallReceiver) this.value).setResultCode(i);
    }

    @Override
    public String toString() {
        // For kind 17, writes "1" followed by one source code for each ConsentType in declaration
        // order, using UNSET for types never set. For example, after setPurposeStatusFromCode(t,
        // -30), the slot for t holds TCF's code.
        switch (this.kind) {
            case 17:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.value).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The caller picks both parts and must pass a value whose type matches the methods that will
     * be called on this holder.
     */
    public ObjectHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
