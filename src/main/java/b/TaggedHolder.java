/*
 * A single class plays many small roles, and the int tag passed to a constructor decides which
 * one. The tag also decides what the shared data field holds, and many methods simply cast data to
 * the type they need. Calling a method meant for another role therefore fails with a
 * ClassCastException. Types 3 and 4 and the type-1 case of toString are handled inside the methods
 * by branching on the tag. Type 17 gathers key/value pairs in a LinkedHashMap through putValue or
 * putAll and wraps them with build.
 */
package b;

import app.core.*;
import android.content.Context;
import android.os.Looper;
import android.view.Window;

import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException;

import dralalio.launcher.util.exception.ParseServerResponseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Several small implementations share this class; {@code type} selects which one an instance is.
public final class TaggedHolder implements MenuCallback,
        SelectionHandler, AsyncTransform, MetadataLoader,
        SourceHolder, ResponseParser, ValueConsumer,
        ValueProvider, DataReader, CueList, ErrorSession {
    public static final PresetConfig EMPTY = new PresetConfig(0, false, false, 0, 0);

    /**
     * A type-1 instance whose data is nine floats in three groups of three; its toString returns
     * "Bradford".
     */
    public static final TaggedHolder BRADFORD = new TaggedHolder(1, new float[] {
            0.8951F, -0.7502F, 0.0389F,
            0.2664F, 1.7135F, -0.0685F,
            -0.1614F, 0.0367F, 1.0296F
    });

    /**
     * Built through the boolean constructor, so data stays null.
     */
    public static final TaggedHolder PLAIN = new TaggedHolder(2, false);

    /**
     * Created lazily by getInstance; it is public and not final, so other code can also replace
     * it.
     */
    public static TaggedHolder instance;

    /**
     * Role tag fixed at construction; the constructor switch and the branching methods read it.
     */
    public final int type;
    /**
     * Role-specific payload; setSource can replace it after construction.
     */
    public Object data;

    /**
     * Builds the payload for the tags it knows; every other tag gets a request vector, which
     * completeAll and cancelAll expect.
     */
    public TaggedHolder(int i) {
        this.type = i;
        switch (i) {
            case 14: {
                // Type 14 holds a view model provider seeded with the default shared state.
                SharedMediaState sharedMediaState = SharedMediaState.DEFAULT;
                SharedMediaViewModelProvider sharedMediaViewModelProvider = new SharedMediaViewModelProvider(sharedMediaState);
                this.data = sharedMediaViewModelProvider;
                break;
            }
            case 17: {
                this.data = new LinkedHashMap();
                break;
            }
            case 18: {
                // Type 18 holds a handler created from the main thread's Looper.
                this.data = HandlerFactory.create(Looper.getMainLooper());
                break;
            }
            case 24: {
                this.data = null;
                break;
            }
            case 27: {
                // Type 27 holds a MimeFormat for "image/jpeg".
                String type = "image/jpeg";
                this.data = new MimeFormat(type);
                break;
            }
            case 28: {
                ValuesStore store = new ValuesStore();
                this.data = store;
                // Type 28 enters its new store at once unless it is already disposed; the entered
                // flag is set only after onEnter, and a store already marked entered is reported
                // before onEnter runs again.
                if (!store.disposed) {
                    if (store.entered) {
                        CompositionChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }

                    store.onEnter();
                    store.entered = true;
                }
                break;
            }
            default: {
                // Starts with room for 16 PendingRequest slots.
                this.data = new ObjectVector(new PendingRequest[16]);
            }
        }
    }

    public TaggedHolder(int i, Object data) {
        this.type = i;
        this.data = data;
    }

    /**
     * Sets only the tag, so data stays null.
     */
    public TaggedHolder(int i, boolean blurInfo) {
        this.type = i;
    }

    /**
     * Keeps the application context, which lives as long as the process, instead of the context
     * that was passed in.
     */
    public TaggedHolder(Context context) {
        this.type = 20;
        this.data = context.getApplicationContext();
    }

    /**
     * Type 15 holds the saver; transform later reads its save task from it.
     */
    public TaggedHolder(MediaSaver saver, String s) {
        this.type = 15;
        this.data = saver;
    }

    /**
     * Type 13 requires a non-null output before storing it, then links the output back to this
     * holder so writeMessage can hand writer.wrapper to the schema.
     */
    public TaggedHolder(CodedOutput output) {
        this.type = 13;
        NullChecks.require("output", output);
        this.data = output;
        output.wrapper = this;
    }

    /**
     * Synchronized so that concurrent first calls create only one type-0 instance, whose data is
     * null.
     */
    public static synchronized TaggedHolder getInstance() {
        if (instance == null) {
            instance = new TaggedHolder(0, false);
        }

        return instance;
    }

    /**
     * Empty: acquiring a session changes no state here.
     */
    public void acquire(SessionEvents events) {
    }

    /**
     * Empty: releasing a session changes no state here.
     */
    public void release(SessionEvents events) {
    }

    /**
     * Requires data to be a DataReader.
     */
    @Override
    public void reset() {
        ((DataReader) this.data).reset();
    }

    @Override
    public boolean dispatchKeyEvent(MenuModel menu) {
        // Type 3 forwards only menus other than the presenter's own menu to its callback, and
        // returns false when it does not forward. Other tags treat data as a window delegate and
        // always return true.
        switch (this.type) {
            case 3: {
                OverflowPresenter listener =
                        (OverflowPresenter) this.data;
                if (menu != listener.menu) {
                    // null check on the submenu's item
                    ((NestedMenu) menu).item.getClass();

                    MenuCallback mui = listener.callback;
                    if (mui != null) {
                        return mui.dispatchKeyEvent(menu);
                    }
                }

                return false;
            }
            default: {
                WindowDelegate appCompatDelegateImpl =
                        (WindowDelegate) this.data;
                // Only the root menu is reported, and only when the delegate has an action bar.
                if (menu == menu.getRootMenu()
                        && appCompatDelegateImpl.hasActionBar) {
                    Window.Callback windowCallback = appCompatDelegateImpl.window.getCallback();
                    if (windowCallback != null
                            && !appCompatDelegateImpl.destroyed) {
                        // The open notification is skipped when the window has no callback or the
                        // delegate is destroyed; it passes feature id 108.
                        windowCallback.onMenuOpened(108, menu);
                    }
                }

                return true;
            }
        }
    }

    /**
     * Sends each entry through putValue, so arrays are boxed and bad types are reported just as in
     * single puts; a key that is not a String throws ClassCastException.
     */
    public void putAll(HashMap map) {
        Iterator iterator = ((Map<String, Object>) map).entrySet().iterator();

        while (iterator.hasNext()) {
            Object object = iterator.next();
            Map.Entry entry = (Map.Entry) object;
            putValue((String) entry.getKey(), entry.getValue());
        }
    }

    /**
     * Null is stored as is. Classes on the accepted list are stored unchanged. Primitive arrays of
     * the six listed kinds are copied into wrapper arrays, so int[]{1, 2} is stored as
     * Integer[]{1, 2}. Anything else, such as a char[], is reported and never stored.
     */
    public void putValue(String key, Object value) {
        Map _map = (LinkedHashMap) this.data;
        if (value != null) {
            Class valueClass = value.getClass();
            ClassRef valueType =
                    ClassRefs.of(valueClass);
            if (!valueType.equals(ClassRefs.of(Boolean.TYPE))
                    && !valueType.equals(ClassRefs.of(Byte.TYPE))
                    && !valueType.equals(
                            ClassRefs.of(Integer.TYPE))
                    && !valueType.equals(
                            ClassRefs.of(Long.TYPE))
                    && !valueType.equals(
                            ClassRefs.of(Float.TYPE))
                    && !valueType.equals(
                            ClassRefs.of(Double.TYPE))
                    && !valueType.equals(
                            ClassRefs.of(String.class))
                    && !valueType.equals(
                            ClassRefs.of(Boolean[].class))
                    && !valueType.equals(
                            ClassRefs.of(Byte[].class))
                    && !valueType.equals(
                            ClassRefs.of(Integer[].class))
                    && !valueType.equals(
                            ClassRefs.of(Long[].class))
                    && !valueType.equals(
                            ClassRefs.of(Float[].class))
                    && !valueType.equals(
                            ClassRefs.of(Double[].class))
                    && !valueType.equals(
                            ClassRefs.of(String[].class))) {
                // Holds the boxed copy; the caller's primitive array is only read.
                Object array2;
                if (valueType.equals(
                        ClassRefs.of(boolean[].class))) {
                    boolean[] _array = (boolean[]) value;
                    array2 = new Boolean[_array.length];

                    for (int elem = 0; elem < _array.length; ++elem) {
                        Boolean[] boxed = (Boolean[]) array2;
                        boxed[elem] = _array[elem];
                    }
                } else if (valueType.equals(
                        ClassRefs.of(byte[].class))) {
                    byte[] _array = (byte[]) value;
                    array2 = new Byte[_array.length];

                    for (int elem = 0; elem < _array.length; ++elem) {
                        Byte[] boxed = (Byte[]) array2;
                        boxed[elem] = _array[elem];
                    }
                } else if (valueType.equals(
                        ClassRefs.of(int[].class))) {
                    int[] _array = (int[]) value;
                    array2 = new Integer[_array.length];

                    for (int elem = 0; elem < _array.length; ++elem) {
                        Integer[] boxed = (Integer[]) array2;
                        boxed[elem] = _array[elem];
                    }
                } else if (valueType.equals(
                        ClassRefs.of(long[].class))) {
                    long[] _array = (long[]) value;
                    array2 = new Long[_array.length];

                    for (int elem = 0; elem < _array.length; ++elem) {
                        Long[] boxed = (Long[]) array2;
                        boxed[elem] = _array[elem];
                    }
                } else if (valueType.equals(
                        ClassRefs.of(float[].class))) {
                    float[] _array = (float[]) value;
                    array2 = new Float[_array.length];

                    for (int elem = 0; elem < _array.length; ++elem) {
                        Float[] boxed = (Float[]) array2;
                        boxed[elem] = _array[elem];
                    }
                } else {
                    if (!valueType.equals(
                            ClassRefs.of(double[].class))) {
                        // Returns without touching the map, so any earlier value for this key
                        // stays.
                        ArgumentErrors.report("Key ", key, " has invalid type ", valueType);
                        return;
                    }

                    double[] _array = (double[]) value;
                    array2 = new Double[_array.length];

                    for (int elem = 0; elem < _array.length; ++elem) {
                        Double[] boxed = (Double[]) array2;
                        boxed[elem] = _array[elem];
                    }
                }

                // The boxed copy replaces the primitive array, so the map holds only object
                // arrays.
                value = array2;
            }
        }

        // Putting an existing key overwrites its value, and the LinkedHashMap keeps the key's
        // first insertion position.
        _map.put(key, value);
    }

    /**
     * Wraps the collected map in a WorkData and passes it to ByteUtils.toBytes before returning
     * it.
     */
    public WorkData build() {
        WorkData workData = new WorkData((LinkedHashMap) this.data);
        ByteUtils.toBytes(workData);
        return workData;
    }

    @Override
    public int readInto(ReadInput input) throws IOException {
        return ((DataReader) this.data).readInto(input);
    }

    @Override
    public SourceData getSource() {
        return (SourceData) this.data;
    }

    @Override
    public int getType() {
        return 1;
    }

    public DrmSessionException getException() {
        return (DrmSessionException) this.data;
    }

    /**
     * Together with getOffset, getItems and size, this describes a single event: a negative time
     * gives index 0, and any later time gives -1.
     */
    @Override
    public int seekTo(long timeUs) {
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    /**
     * Streams the response body into the File held in data and returns the unit value on success.
     */
    @Override
    public Object saveToFile(HttpResponse response, ResultCallback callback)
            throws ParseServerResponseException {
        try {
            InputStream inputStream = response.body.source()
                    .inputStream();
            // Opening the stream creates the file or truncates an existing one before copying
            // begins.
            FileOutputStream fileOutputStream = new FileOutputStream((File) this.data);

            try {
                ByteUtils.copy(inputStream, fileOutputStream);
            } catch (Throwable copyError) {
                // A failed copy closes the output with the copy error attached and then rethrows
                // it.
                CommonUtils.closeFinally(fileOutputStream, copyError);
                throw copyError;
            }

            fileOutputStream.close();
        } catch (IOException saveError) {
            // Any IOException from opening, copying or closing is rethrown wrapped; other
            // throwables pass through unwrapped.
            throw new ParseServerResponseException("failed to save response to file", saveError);
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public void seek(long pos) {
        ((DataReader) this.data).seek(pos);
    }

    @Override
    public void setSource(SourceData map) {
        this.data = map;
    }

    @Override
    public void setListener(ReaderListener player) {
        ((DataReader) this.data).setListener(player);
    }

    /**
     * Writes the message as a protobuf group: a start tag with wire type 3, then the body through
     * the linked wrapper, then an end tag with wire type 4 under the same field number.
     */
    public void writeMessage(int i, Object o, MessageSchema u) {
        CodedOutput writer = (CodedOutput) this.data;
        androidx.datastore.preferences.protobuf.MessageLite messageLite = (androidx.datastore.preferences.protobuf.MessageLite) o;
        writer.writeTag(i, 3);
        u.writeTo(messageLite, writer.wrapper);
        writer.writeTag(i, 4);
    }

    @Override
    public AsyncResult transform(Object o) {
        AdsPayload ads = (AdsPayload) o;
        // The saver's save task is read before the null check, so data must hold a saver even when
        // the payload is null.
        SaveTask holder = ((MediaSaver) TaggedHolder.this.data).saveTask;
        // A null payload completes at once with null and starts no work.
        if (ads == null) {
            return FutureUtils.immediate(null);
        }

        // Starts the save task and submits the held payload to the writer, then combines both
        // results with FutureUtils.allOf.
        List transformers = Arrays.asList(new AsyncResult[] {
                SaveTask.start(holder),
                holder.writer.submit(
                        null,
                        (Payload) holder.payloadHolder.data)});
        return FutureUtils.allOf(transformers);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1: {
                return "Bradford";
            }
            default: {
                return super.toString();
            }
        }
    }

    public SessionConfig getMapHolder() {
        return null;
    }

    public void completeAll() {
        ObjectVector requests =
                (ObjectVector) this.data;
        IntSpan range;
        // Ranges.until(0, size) covers 0 to size-1. With size 3 it visits 0, 1 and 2; with size 0,
        // first is greater than last and the loop is skipped.
        int index = (range = Ranges.until(0, requests.size))
                .first;
        int last = range.last;
        if (index <= last) {
            while (true) {
                PendingRequest request = (PendingRequest) requests.content[index];
                request.continuation.resume(
                        UnitValue.INSTANCE);
                if (index == last) {
                    break;
                }

                ++index;
            }
        }

        // Clears only after every request has been resumed with the unit value, in index order.
        requests.clear();
    }

    @Override
    public Object get() {
        // Reads the dispatcher from the holder's component and passes it to
        // DispatcherModule.provide.
        LifecycleDispatcher fragmentLifecycleCallbacksDispatcher =
                (LifecycleDispatcher) ((ComponentHolder) TaggedHolder.this.data).component;
        return DispatcherModule.provide(
                fragmentLifecycleCallbacksDispatcher);
    }

    @Override
    public void invoke(Object o) {
        ((ValueSink) this.data).accept(o);
    }

    /**
     * Always the nil UUID.
     */
    public UUID getUuid() {
        return Uuids.NIL;
    }

    public void cancelAll(CancellationException exception) {
        ObjectVector cont = (ObjectVector) this.data;
        int count = cont.size;
        // Copies the continuations out first, so the second loop cancels from the copy even if
        // cancelling changes the vector.
        RequestContinuation[] continuations = new RequestContinuation[count];

        int index;
        for (index = 0; index < count; ++index) {
            continuations[index] = ((PendingRequest) cont.content[index]).continuation;
        }

        for (index = 0; index < count; ++index) {
            continuations[index].cancel(exception);
        }

        // Cancelling is expected to empty the vector; any request still left is reported through
        // RequestChecks.fail.
        if (cont.size != 0) {
            RequestChecks.fail(
                    "uncancelled requests present");
        }
    }

    @Override
    public boolean dispatchItemSelected(SelectionSource source, SelectionEvent event) {
        // Type 4 launches a block in the view model's scope. Other tags queue a TaskRunnable on
        // the processor's serial executor. Both branches return false.
        switch (this.type) {
            case 4: {
                ViewModelBase orbitMvi =
                        (ScreenViewModel) this.data;
                CoroutineLauncher.launch(
                        orbitMvi.scope,
                        null,
                        0,
                        new SuspendBlock(orbitMvi, null, 2),
                        3);
                return false;
            }
            default: {
                TaskProcessor imp =
                        (TaskProcessor) ((TaskOwner) this.data)
                                .delegate;
                TaskExecutor executor = imp.executor;
                TaskRunnable runnable = new TaskRunnable(imp, 5);
                ((SerialTaskExecutor) executor)
                        .execute(runnable);
                return false;
            }
        }
    }

    @Override
    public long getOffset(int i) {
        // Only index 0 is accepted, and its offset is 0.
        CommonUtils.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public List getItems(long timeUs) {
        // Any time from 0 up returns the whole held list; negative times return an empty list.
        if (timeUs >= 0L) {
            return (List) this.data;
        }
        return Collections.emptyList();
    }

    public int size() {
        return 1;
    }

    @Override
    public void onResult(MetadataCallback e) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque();
        TimeUnit unit = TimeUnit.SECONDS;
        // With no core threads and an unbounded queue, at most one worker runs the load task; it
        // is named "EmojiCompatInitializer" and stops after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0,
                1,
                15L,
                unit,
                queue,
                threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The executor is passed to the load task along with the callback.
        executor.execute(new LoadTask(TaggedHolder.this, e, executor, 5));
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        int mergedType = this.type;
        int index = 0;
        switch (mergedType) {
            case 3: {
                // Type 3 first closes the root of a submenu's parent menu, then forwards the close
                // to the callback if one is set.
                if (menu instanceof NestedMenu) {
                    NestedMenu item = (NestedMenu) menu;
                    item.parentMenu.getRootMenu()
                            .close(false);
                }

                OverflowPresenter listener =
                        (OverflowPresenter) this.data;
                MenuCallback mui =
                        listener.callback;
                if (mui != null) {
                    mui.onCloseMenu(menu, allMenusAreClosing);
                }

                return;
            }
            default: {
                WindowDelegate appCompatDelegateImpl =
                        (WindowDelegate) this.data;
                // Other tags map a submenu to its root menu, because panels are matched by their
                // root menu.
                MenuModel rootMenu = menu.getRootMenu();
                boolean isSubMenu = rootMenu != menu;
                if (isSubMenu) {
                    menu = rootMenu;
                }

                PanelState[] panels = appCompatDelegateImpl.panels;
                // A null panels array counts as empty, so no panel is found and nothing is closed.
                int logCallback = panels != null ? panels.length : 0;

                PanelState panel;
                while (true) {
                    if (index >= logCallback) {
                        panel = null;
                        break;
                    }

                    panel = panels[index];
                    if (panel != null && panel.menu == menu) {
                        break;
                    }

                    ++index;
                }

                if (panel != null) {
                    // For a submenu, the delegate is first told that the panel closed with the
                    // root menu and is then closed with true; otherwise the caller's
                    // allMenusAreClosing flag is passed through.
                    if (isSubMenu) {
                        appCompatDelegateImpl.onPanelClosed(
                                panel.featureId,
                                panel,
                                rootMenu);
                        appCompatDelegateImpl.closePanel(panel, true);
                    } else {
                        appCompatDelegateImpl.closePanel(panel, allMenusAreClosing);
                    }
                }

                return;
            }
        }
    }
}
