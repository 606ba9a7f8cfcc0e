/*
 * Holds one of several unrelated roles, chosen by the constructor that filled the three untyped
 * fields and by kind. The list constructor builds a cue timeline: source keeps the entries, data
 * their start and end times, and target every time sorted, which size, valueAt, indexForTime and
 * activeCues read. The string constructor starts a named chain whose head stays in data while
 * target tracks the tail, which append extends and toString prints. Other forms make the fields a
 * pending load to cancel, a listener to notify, or objects to snapshot.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Layout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class CueList implements CueSource, ConsentCallback, Snapshotable, LongTimeline {
    /**
     * Chooses the toString format: 2 prints the holder chain, 3 the keyed node chain, any other
     * kind falls back to Object's.
     */
    public final int kind;
    public final Object source;
    public final Object data;
    public Object target;

    public CueList(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.source = obj;
        this.data = obj2;
        this.target = obj3;
    }

    /**
     * Form read by notifyFailure; kind is fixed at 5.
     */
    public CueList(ResultListener2 resultListener2, String str, ArrayList arrayList) {
        this.kind = 5;
        this.source = str;
        this.data = arrayList;
        this.target = resultListener2;
    }

    /**
     * The head node goes into both data and target, so data keeps the chain's start while target
     * later follows its tail; kind 3 uses a ListNode, any other kind a CrashlyticsHolder.
     */
    public CueList(String str, int i) {
        this.kind = i;
        switch (i) {
            case 3:
                ListNode listNode = new ListNode(3);
                this.data = listNode;
                this.target = listNode;
                this.source = str;
                return;
            default:
                CrashlyticsHolder crashlyticsHolder = new CrashlyticsHolder();
                this.data = crashlyticsHolder;
                this.target = crashlyticsHolder;
                this.source = str;
                return;
        }
    }

    public CueList(ArrayList entries) {
        this.kind = 0;
        int i = 0;
        // Keeps its own read-only copy, so later changes to the caller's list do not reach the
        // timeline.
        this.source = Collections.unmodifiableList(new ArrayList<>(entries));
        this.data = new long[entries.size() * 2];
        // Start and end time of each entry, side by side
        for (; i < entries.size(); i++) {
            CueEntry entry = (CueEntry) entries.get(i);
            // For entries [0, 5] and [2, 3] this fills {0, 5, 2, 3}.
            int index = i * 2;
            long[] times = (long[]) this.data;
            times[index] = entry.startTime;
            times[index + 1] = entry.endTime;
        }
        long[] times = (long[]) this.data;
        // Sorted copy of every time, duplicates kept, so the pairs in data stay intact; the
        // example gives {0, 2, 3, 5}.
        long[] sorted = Arrays.copyOf(times, times.length);
        this.target = sorted;
        Arrays.sort(sorted);
    }

    /**
     * Builds the result from the source's snapshot and the context of the AccountStore held in
     * target; data must also be a Snapshotable returning a LayoutSpec2 or the cast fails.
     */
    @Override
    public Object snapshot() {
        Object store = ((Snapshotable) this.source).snapshot();
        LayoutSpec2 spec = (LayoutSpec2) ((Snapshotable) this.data).snapshot();
        Context applicationContext = ((AccountStore) ((ObjectHolder) this.target).value).context;
        return new CueSnapshot((CueStore) store, applicationContext);
    }

    /**
     * Removes the key from the pending map under that map's lock, then cancels the future without
     * interrupting, so a task already running can finish.
     */
    @Override
    public void cancelLoad(LoadListener loadListener) {
        LoadCache loadCache = (LoadCache) this.source;
        String str = (String) this.data;
        Future future = (ScheduledFuture) this.target;
        synchronized (loadCache.pendingTasks) {
            loadCache.pendingTasks.remove(str);
        }
        future.cancel(false);
    }

    /**
     * Counts event times, two per entry, not entries.
     */
    @Override
    public int size() {
        return ((long[]) this.target).length;
    }

    /**
     * i must lie between 0 and size() - 1, or checkArgument fails before the read.
     */
    @Override
    public long valueAt(int i) {
        long[] jArr = (long[]) this.target;
        boolean z = false;
        BitmapUtils2.checkArgument(i >= 0);
        if (i < jArr.length) {
            z = true;
        }
        BitmapUtils2.checkArgument(z);
        return jArr[i];
    }

    /**
     * Returns the index from a ceiling search over the sorted times, or -1 when that search lands
     * past the last time.
     */
    @Override
    public int indexForTime(long j) {
        long[] jArr = (long[]) this.target;
        int index = ArraySearch.binarySearchCeil(jArr, j, false);
        if (index < jArr.length) {
            return index;
        }
        return -1;
    }

    /**
     * The new node is linked after the current tail and becomes the tail, while the head in data
     * stays put; target must hold a ListNode.
     */
    public void append(String str, Object value) {
        ListNode listNode = new ListNode(3);
        ((ListNode) this.target).next = listNode;
        this.target = listNode;
        listNode.value = value;
        listNode.key = str;
    }

    /**
     * Ignores its own string and map, passing true, the code, error and bytes, plus the stored
     * string and list, to the listener.
     */
    @Override
    public void notifyFailure(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((ResultListener2) this.target).onResult(true, i, th, bArr, (String) this.source, (ArrayList) this.data);
    }

    @Override
    public String toString() {
        Object p0;
        Object p1;
        switch (this.kind) {
            case 2: {
                p0 = this.data;
                p1 = this.source;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) p1);
                sb.append('{');
                String deepToString;
                int i = 0;
                // Starts after the head, joins values with ", ", and prints arrays through
                // deepToString of a one-element wrapper with its outer brackets cut, so int[]{1,
                // 2} shows as [1, 2].
                for (CrashlyticsHolder holder = (CrashlyticsHolder) ((CrashlyticsHolder) p0).secondary; holder != null; holder = (CrashlyticsHolder) holder.secondary) {
                    Object value = holder.primary;
                    sb.append(i != 0 ? ", " : "");
                    if (value != null && value.getClass().isArray()) {
                        deepToString = Arrays.deepToString(new Object[]{value});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(value);
                    }
                    i = 1;
                }
                sb.append('}');
                return sb.toString();
            }
            case 3: {
                p0 = this.data;
                p1 = this.source;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) p1);
                sb.append('{');
                String deepToString;
                int i = 0;
                // Same as case 2 but puts key= before keyed values; name Foo with ("a", 1) and
                // ("b", null) appended gives Foo{a=1, b=null}.
                for (ListNode node = ((ListNode) p0).next; node != null; node = node.next) {
                    Object value = node.value;
                    sb.append(i != 0 ? ", " : "");
                    String str = (String) node.key;
                    if (str != null) {
                        sb.append(str);
                        sb.append('=');
                    }
                    if (value != null && value.getClass().isArray()) {
                        deepToString = Arrays.deepToString(new Object[]{value});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(value);
                    }
                    i = 1;
                }
                sb.append('}');
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Collects every entry whose start is at or before time and whose end is after it; an entry
     * [2, 3] counts at 2 but not at 3.
     */
    @Override
    public List activeCues(long time) {
        List list = (List) this.source;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            long[] jArr = (long[]) this.data;
            if (jArr[i * 2] <= time && time < jArr[(i * 2) + 1]) {
                CueEntry entry = (CueEntry) list.get(i);
                LayoutParams params = entry.params;
                // Entries without a set line are collected and placed one after another below
                if (params.line == -Float.MAX_VALUE) {
                    arrayList2.add(entry);
                } else {
                    // Entries with a line keep their params unchanged, in list order, ahead of the
                    // rebuilt ones.
                    arrayList.add(params);
                }
            }
        }
        Collections.sort(arrayList2, new CueStartComparator(0));
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            LayoutParams cueParams = ((CueEntry) arrayList2.get(i2)).params;
            CharSequence cueText = cueParams.text;
            Bitmap cueBitmap = cueParams.bitmap;
            Layout.Alignment cueTextAlignment = cueParams.textAlignment;
            Layout.Alignment cueBitmapAlignment = cueParams.bitmapAlignment;
            int cueTextSizeType = cueParams.textSizeType;
            float cueTextSize = cueParams.textSize;
            int cueTextColor = cueParams.textColor;
            int cueLineSpacingType = cueParams.lineSpacingType;
            float cueLineSpacing = cueParams.lineSpacing;
            float cuePaddingLeft = cueParams.paddingLeft;
            float cuePaddingRight = cueParams.paddingRight;
            boolean cueIncludeFontPadding = cueParams.includeFontPadding;
            int cueEllipsize = cueParams.ellipsize;
            int cueMaxLines = cueParams.maxLines;
            int cueStyle = cueParams.style;
            // Copies every field but sets line to -1 - i2 with line type 1, so the first sorted
            // entry gets -1 and the second -2.
            arrayList.add(new LayoutParams(cueText, cueTextAlignment, cueBitmapAlignment, cueBitmap, -1 - i2, 1, cueTextSizeType, cueTextSize, cueTextColor, cueLineSpacingType, cueLineSpacing, cuePaddingLeft, cuePaddingRight, cueIncludeFontPadding, cueEllipsize, cueMaxLines, cueParams.letterSpacing, cueStyle));
        }
        return arrayList;
    }
}
