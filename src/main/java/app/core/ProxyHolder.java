/*
 * Wraps a single target object, chosen by the constructor used, and implements many callback
 * interfaces by casting that target to the type each method needs, then delegating to it or acting
 * on it. An instance therefore supports only the methods that match its target: an ArrayDeque of
 * Long scopes for the scope checks, a CodedOutput for the field writers, a MessageGroupResult for
 * the timing methods, a RequestParcel for the binder call, and so on. Calling a method whose cast
 * does not match throws ClassCastException. The target is the only state, and it is fixed at
 * construction.
 */
package app.core;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

public final class ProxyHolder implements LoadCallback, LinkClickListener, ChannelProvider, ViewAction, MessageListener, BinderCall, ConsentCallback, LongTimeline {
    public final Object target;

    /**
     * Code 10 makes an empty ArrayDeque with an initial capacity of 16, used as the scope stack.
     * Any other code makes a fresh LoadListener target.
     */
    public ProxyHolder(int i) {
        switch (i) {
            case 10:
                this.target = new ArrayDeque<>(16);
                return;
            default:
                this.target = new LoadListener();
                return;
        }
    }

    public ProxyHolder(CodedOutput codedOutput) {
        Charset charset = CharsetUtil.UTF_8;
        this.target = codedOutput;
        // Links the writer back to this holder, so that writeMessage and writeLengthDelimited can
        // pass the owner to the schema when writing a field body.
        codedOutput.owner = this;
    }

    public ProxyHolder(FloatTrack floatTrack) {
        int i = SpringConstants.DEFAULT;
        FloatAnimations obj;
        // Without a track, the target falls back to UniformAnimations driven by a FloatSpring
        // built with 0.01.
        if (floatTrack != null) {
            obj = new ObjectHolder(floatTrack);
        } else {
            UniformAnimations uniform = new UniformAnimations();
            uniform.target = new FloatSpring(0.01f);
            obj = uniform;
        }
        this.target = new MessageGroupResult(obj);
    }

    /**
     * Builds a chain of sources over one ObjectHolder, each wrapped by ProviderCache.of. Two
     * HolderFactory sources and a BufferHolder2 feed a CueList, and that CueList feeds the
     * EventDispatcher source stored as the target.
     */
    public ProxyHolder(AppHolder appWidgets) {
        ObjectHolder objectHolder = new ObjectHolder(19, appWidgets);
        ValueSource holderSource = ProviderCache.of(new HolderFactory(objectHolder, 1));
        ValueSource bufferSource = ProviderCache.of(new BufferHolder2(23, objectHolder, holderSource));
        ValueSource baseSource = ProviderCache.of(new HolderFactory(objectHolder, 0));
        ValueSource cueSource = ProviderCache.of(new CueList(bufferSource, baseSource, objectHolder, 4));
        this.target = ProviderCache.of(new EventDispatcher(14, cueSource));
    }

    public ProxyHolder(ClientApi client, ParcelRequest request) {
        this.target = request;
    }

    public ProxyHolder(Object obj) {
        this.target = obj;
    }

    /** Hands the loaded value on to the target (the LoadCallback it was made with), as each method hands on. */
    @Override
    public void accept(Object value) {
        ((LoadCallback) this.target).accept(value);
    }

    /** Hands the status on to the target (the MessageListener it was made with). */
    @Override
    public void onMessage(ApiStatus status) {
        ((MessageListener) this.target).onMessage(status);
    }

    @Override
    public void ensureTarget() {
        ((MessageGroupResult) this.target).getClass();
    }

    /**
     * Ignores the listener argument and releases one count on the target latch, so a thread
     * waiting on it proceeds once the count reaches zero.
     */
    @Override
    public void cancelLoad(LoadListener loadListener) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Throws if any scope is still open on the stack. The message reports the depth and the top
     * scope from peekScope.
     */
    public void checkComplete() throws IOException {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        if (!arrayDeque.isEmpty()) {
            throw new IOException("data item not completed, stackSize: " + arrayDeque.size() + " scope: " + peekScope());
        }
    }

    /**
     * The four timing methods pass their tracks straight to the MessageGroupResult that the
     * FloatTrack constructor built.
     */
    @Override
    public FloatTrack computeOffset(FloatTrack floatTrack, FloatTrack floatTrack2, FloatTrack floatTrack3) {
        return ((MessageGroupResult) this.target).computeOffset(floatTrack, floatTrack2, floatTrack3);
    }

    /**
     * Writes a group-delimited field in three steps: a start tag with wire type 3, then the body
     * through the schema, then an end tag with wire type 4 for the same field number. The end tag
     * must come after the body, because it closes the group that the start tag opened.
     */
    public void writeMessage(int i, Object obj, MessageSchema2 messageSchema2) throws zzlk {
        FieldInfo fieldInfo = (FieldInfo) obj;
        CodedOutput codedOutput = (CodedOutput) this.target;
        codedOutput.writeTag(i, 3);
        messageSchema2.readField(fieldInfo, codedOutput.owner);
        codedOutput.writeTag(i, 4);
    }

    /**
     * Wraps the entry in an EventDispatcher with code 9 and submits it to the target LoadListener
     * on the default executor.
     */
    public void addEntry(Refreshable2 refreshable2) {
        EventDispatcher eventDispatcher = new EventDispatcher(9, refreshable2);
        ((LoadListener) this.target).submit(ExecutorHolder.DEFAULT, eventDispatcher);
    }

    @Override
    public boolean dismissView(View view) {
        DirectedSwipeBehavior swipeDismissBehavior = (DirectedSwipeBehavior) this.target;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            // A layout direction of 1 is Android's right-to-left value.
            boolean isRtl = view.getLayoutDirection() == 1;
            int i = swipeDismissBehavior.swipeDirection;
            // Slide the view off towards the side matching the swipe direction and layout direction.
            int width = (i == 0 && isRtl) || (i == 1 && !isRtl) ? -view.getWidth() : view.getWidth();
            WeakHashMap weakHashMap = ViewRegistry.VIEWS;
            // Shifts the view sideways by its full width, for example by -300 or +300 for a
            // 300-pixel view, then makes it transparent. The method returns true only when the
            // behavior allowed the dismiss.
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        // Each call opens a new stream on the target file and returns its channel, which the
        // caller must close. A missing file raises FileNotFoundException.
        return new FileInputStream((File) this.target).getChannel();
    }

    @Override
    public void report(ReportMessage reportMessage) {
        ((ReportSink) this.target).report(reportMessage);
    }

    /**
     * Returns the top scope, or 0 for an empty stack. Entries must be Long values.
     */
    public long peekScope() {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        if (arrayDeque.isEmpty()) {
            return 0L;
        }
        return ((Long) arrayDeque.peek()).longValue();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ServiceClient serviceClient = (RemoteClient) obj;
            PendingResult pendingResult = (PendingResult) obj2;
            CallbackStub sessionCallback = new CallbackStub(pendingResult, 0);
            BinderWrapper binderWrapper = (BinderWrapper) serviceClient.getService();
            RequestParcel request = (RequestParcel) this.target;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(binderWrapper.descriptor);
            int i2 = ParcelCodec.flags;
            obtain.writeStrongBinder(sessionCallback);
            // This 1 marks that a non-null request parcel follows, which the receiving side reads
            // before the request fields.
            obtain.writeInt(1);
            request.writeToParcel(obtain, 0);
            Parcel obtain2 = Parcel.obtain();
            try {
                binderWrapper.binder.transact(1, obtain, obtain2, 0);
                // Rethrows any exception that the remote side wrote into the reply. The finally
                // block recycles both parcels even when this throws.
                obtain2.readException();
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves the method unchanged instead of being
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean onInterceptTouch(MenuItemHolder menuItemHolder, ClickTarget clickTarget) {
        View view = clickTarget.view;
        LinkHost linkHost = (LinkScreen) this.target;
        // Launches a LinkClickTask for the clicked view in the screen's coroutine scope. The
        // method returns false in every case.
        CoroutineLauncher.launch(linkHost.scope, null, 0, new LinkClickTask(linkHost, view, null, 8), 3);
        return false;
    }

    @Override
    public long computeDuration(FloatTrack floatTrack, FloatTrack floatTrack2, FloatTrack floatTrack3) {
        return ((MessageGroupResult) this.target).computeDuration(floatTrack, floatTrack2, floatTrack3);
    }

    @Override
    public void notifyFailure(String argumentType, final int returnValue, Throwable previousError, byte[] returnType, Map methodArguments) {
        ((ResultListener2) this.target).onFailure(argumentType, returnValue, previousError, returnType, methodArguments);
    }

    @Override
    public FloatTrack computeSecondary(long j, FloatTrack floatTrack, FloatTrack floatTrack2, FloatTrack floatTrack3) {
        return ((MessageGroupResult) this.target).computeSecondary(j, floatTrack, floatTrack2, floatTrack3);
    }

    /**
     * Throws only when the top scope differs from j and is -1 or -2, and the message reports that
     * value as found. Any other mismatch returns without error. For example, with j = 5 the method
     * throws if the top is -2, returns if the top is 7, and returns if the stack is empty, since
     * peekScope then gives 0.
     */
    public void expectScope(long j) throws IOException {
        long peekScope = peekScope();
        long j2 = -2;
        if (peekScope != j) {
            if (peekScope != -1) {
                if (peekScope != -2) {
                    return;
                }
            } else {
                j2 = -1;
            }
            throw new IOException(MessageBuilder.of(j, "expected non-string scope or scope ", " but found ").append(j2).toString());
        }
    }

    public void writeLengthDelimited(int i, Object obj, MessageSchema2 messageSchema2) throws zzlk {
        FieldInfo fieldInfo = (FieldInfo) obj;
        CodedOutput codedOutput = (CodedOutput) this.target;
        // The tag is (field << 3) | 2, where 2 is the length-delimited wire type. Field 4, for
        // example, gives 32 | 2 = 34.
        codedOutput.writeVarint((i << 3) | 2);
        // The body size comes from the schema before the body is written, because the length must
        // precede the bytes it counts.
        codedOutput.writeVarint(fieldInfo.getSerializedSize(messageSchema2));
        messageSchema2.readField(fieldInfo, codedOutput.owner);
    }

    @Override
    public FloatTrack computeFrame(long j, FloatTrack floatTrack, FloatTrack floatTrack2, FloatTrack floatTrack3) {
        return ((MessageGroupResult) this.target).computeFrame(j, floatTrack, floatTrack2, floatTrack3);
    }

    // Rethrows any throwable unchanged, including checked ones such as binder failures.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass through without a throws
        // clause at the call site.
        throw (T) thrown;
    }
}
