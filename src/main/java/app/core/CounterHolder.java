/*
 * Mutable holder built once from a FontManagerConfig. It copies the context, event sink, enabled
 * flag, callback and clock, and wraps the session store in a FontPolicyState. The session and
 * listener collections start empty. The index, timestamp and state fields start at fixed initial
 * values and are public for other code to update.
 */
package app.core;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CounterHolder {

  public static final SpecFlags defaultSpec = new SpecFlags(2);

  public final Context context;
  public final EventSink eventSink;
  public final boolean enabled;
  public final FontPolicy callback;
  public final long timeoutMs;
  public final FrameClock clock;

  public final SparseArray sessionsByKey;
  public final FontPolicyState policy;
  public FontDialogHost dialogHost;
  public final CopyOnWriteArraySet listeners;

  public FontRenderer renderer;

  /** Raised and lowered in pairs by RefCounter; LauncherActionCoroutine2 2 reads it when it runs. */
  public int count;
  public int state;
  public int currentIndex;
  public int pendingIndex;
  public Pair pendingPair;
  public long lastTimestamp;

  public CounterHolder(FontManagerConfig scopedChild) {
    context = scopedChild.context;
    dialogHost = new FontDialogHost();

    // Construction fails with NullPointerException when the config has no event sink.
    eventSink = Objects.requireNonNull(scopedChild.eventSink);
    sessionsByKey = new SparseArray<>();

    MainDispatcher mainDispatcher = ServiceFactory.mainDispatcher;
    FontAnimation defaultSettings = FontAnimation.DEFAULT;

    enabled = scopedChild.enabled;
    callback = scopedChild.callback;

    // The offset is stored negated; the unset marker is kept as it is.
    timeoutMs = scopedChild.timeoutMs != -9223372036854775807L ? -scopedChild.timeoutMs : -9223372036854775807L;

    clock = scopedChild.clock;

    policy = new FontPolicyState(scopedChild.sessionStore, clock, callback);

    // Copy-on-write set: iteration sees a snapshot, so listeners can be added or removed during
    // iteration, and adding a listener that is already present has no effect.
    listeners = new CopyOnWriteArraySet();
    ThreadHandler d = new ThreadHandler();
    new HandlerWrapper(d);

    // lastTimestamp starts at the same unset marker that timeoutMs keeps unnegated; negating that
    // marker would give Long.MAX_VALUE.
    lastTimestamp = -9223372036854775807L;
    currentIndex = -1;
    state = 0;
  }
}
