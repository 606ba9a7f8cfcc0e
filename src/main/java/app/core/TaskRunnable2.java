/*
 * One Runnable type that carries a kind code and an untyped payload and, when run, performs one of
 * seven UI or background jobs. The payload is cast to whatever type the kind expects, so a
 * mismatch fails with ClassCastException at run time. The jobs are: delivering a batched snapshot
 * of string values to a listener; applying a theme; running a dispatcher's compute; scrolling a
 * wallpaper collection to the last selected category; attaching a clock tile to its widget frame;
 * attaching a pending action's target; and re-posting a message group onto its executor.
 */
package app.core;

import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable2 implements Runnable {

    public final int kind;

    public final Object payload;

    public TaskRunnable2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;

        switch (kind) {
            case 0:
                BatchRequest request = (BatchRequest) payload;
                ((AtomicReference) request.pending).set(null);
                Map map = null;
                synchronized (request) {
                    // The mark means new values have arrived since the last delivery. Clearing it
                    // after copying stops the same snapshot from being sent twice.
                    if (request.entries.isMarked()) {
                        StringUtils holder = request.entries.getReference();
                        synchronized (holder) {
                            // The copy is taken while the holder is locked, so writers cannot
                            // change it mid-copy. It is wrapped read-only before it is handed out.
                            map = Collections.unmodifiableMap(new HashMap<>(holder.values));
                        }
                        final AtomicMarkableReference reference = request.entries;
                        reference.set((StringUtils) reference.getReference(), false);
                    }
                }
                if (map != null) {
                    // The listener is called outside both locks, so its work cannot block writers
                    // on the request or the holder.
                    MarkedTask task = request.target;
                    task.listener
                            .onResult((String) task.name, map, request.id);
                    return;
                }
                return;
            case 1:
                ThemeApplier.apply((ThemeApplier) payload);
                return;
            case 2:
                ((TaskDispatcher4) payload).compute();
                return;
            case 3:
                WallpaperCollectionAdapter adapter = (WallpaperCollectionAdapter) payload;
                WallpaperCollectionActivity wallpaperCollectionActivity = adapter.activity;
                ArrayList arrayList = adapter.selectedCategories;
                if (arrayList.isEmpty()) {
                    return;
                }
                Iterator it = adapter.sections.iterator();
                SectionGroup section = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // The target section is the one whose key equals the most recently selected
                    // category, which is the last element of selectedCategories.
                    if (EqualityUtils.equal(CollectionsHelper.last(arrayList), ((SectionGroup) next).key)) {
                        section = (SectionGroup) next;
                        break;
                    }
                }
                if (section == null) {
                    // If no section matches, an error is reported and nothing scrolls.
                    JvmHaltError.error("Collection contains no element matching the predicate.");
                    return;
                }
                // The expanded section's first row, its header, among the adapter's rows.
                final Object source = section.header;
                int index = adapter.items.indexOf(source);
                if (index == -1) {
                    return;
                }
                MotionLayout transition = wallpaperCollectionActivity.transition;
                if (transition == null) {
                    transition = null;
                }
                // A partly collapsed MotionLayout is first animated to its end state over 300 ms,
                // then the list is scrolled.
                if (transition.getProgress() != 1.0F) {
                    transition.setTransitionDuration(300);
                    transition.transitionToEnd();
                }
                RecyclerView recyclerView = wallpaperCollectionActivity.recyclerView;
                // Items at or past this position are scrolled a few rows further
                int offset = 0;
                // For example, header index 20 with last visible position 18 scrolls to 23, so
                // rows below the header also come into view. Index 10 with last visible 18 scrolls
                // to exactly 10.
                if (index >= ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                    offset += 3;
                }
                recyclerView.smoothScrollToPosition(index + offset);
                return;
            case 4:
                ViewGroup frame = ((WidgetViewHolder) payload).frame;
                ClockTileHost host;
                // The frame is treated as hosting a clock tile only when it has exactly one child.
                // Any other child count attaches nothing.
                if (frame.getChildCount() == 1) {
                    host = (ClockTileHost) frame.getChildAt(0);
                } else {
                    host = null;
                }
                if (host != null) {
                    host.attachView(frame);
                    return;
                }
                return;
            case 5:
                PendingAction pending = (PendingAction) payload;
                pending.action.getAction();
                // Passing null detaches the pending action's target from any view.
                pending.target.attachView(null);
                return;
            default:
                // The message group is not handled on this thread. A new SyncRunnable of kind 4
                // runs it on the group's own executor.
                MessageGroupResult result = (MessageGroupResult) payload;
                ((java.util.concurrent.Executor) result.executor).execute(new SyncRunnable(4, result));
        }
    }
}
