/*
 * Relays load lifecycle callbacks (start, completion, cancel, error, discard, format change) as
 * tasks dispatched through the cached upstream LoadState. Each callback first calls updateState,
 * which rekeys the event and swaps in fresh upstream and downstream states only when the track
 * type or event differs. Repeated calls for the same track and event therefore reuse the cached
 * state objects. Each callback passes its FontCallback through sanitize before building its task.
 */
package app.core;

import java.io.IOException;
import java.util.Objects;

public final class LoadEventForwarder implements ResourceTable, HapticMarker {
  public final LoadBridge owner;
  public LoadState upstreamState;
  public LoadState downstreamState;

  /**
   * Both states begin at level 0 with a null event and take only the scope from the bridge's own
   * states, so a first updateState(0, null) keeps these objects.
   */
  public LoadEventForwarder(LoadBridge bridge) {
    this.owner = bridge;
    LoadState upstream_state = bridge.upstream;
    this.upstreamState = new LoadState(upstream_state.scope, 0, null);
    LoadState downstream_state = bridge.downstream;
    this.downstreamState = new LoadState(downstream_state.scope, 0, null);
  }

  @Override
  public final void onUpstreamDiscarded(int trackType, Event event, FontCallback result) {
    updateState(trackType, event);
    LoadState state = this.upstreamState;
    FontCallback sanitized = sanitize(result);
    // getClass() throws NullPointerException here if the state is null, before the task is built.
    state.getClass();
    state.dispatch(new DiscardTask(11, state, sanitized));
  }

  public final void updateState(int trackType, Event event) {
    Event deduped_event;
    if (event != null) {
      Object key = event.key;
      LoadBridge bridge = this.owner;
      Object placeholder = bridge.config.placeholder;
      // A key equal to the configured placeholder becomes Placeholders.MARKER, so events carrying
      // the placeholder compare equal to the cached one; with no placeholder configured, the key
      // is kept.
      if (placeholder != null && placeholder.equals(key)) key = Placeholders.MARKER;
      deduped_event = event.withKey(key);
    } else {
      deduped_event = null;
    }

    LoadBridge bridge = this.owner;
    LoadState currentUpstream = this.upstreamState;
    // A new state is built only when the level or event changes: two calls with trackType 2 and
    // equal events leave the first state object in place. Objects.equals uses Event.equals and
    // treats two null events as a match.
    if (currentUpstream.level != trackType || !Objects.equals(currentUpstream.event, deduped_event)) {
      LoadState globalUpstream = bridge.upstream;
      this.upstreamState = new LoadState(globalUpstream.scope, trackType, deduped_event);
    }

    LoadState currentDownstream = this.downstreamState;
    if (currentDownstream.level != trackType || !Objects.equals(currentDownstream.event, deduped_event)) {
      // The scope comes from bridge.downstream, not from the upstream state.
      LoadState globalDownstream = bridge.downstream;
      this.downstreamState = new LoadState(globalDownstream.scope, trackType, deduped_event);
    }
  }

  @Override
  public final void onLoadStarted(int trackType, Event keyFilter, LoadInfo loadInfo, FontCallback listener, int loadMode) {
    updateState(trackType, keyFilter);
    LoadState state = this.upstreamState;
    FontCallback sanitized = sanitize(listener);
    state.getClass();
    state.dispatch(new LoadStartedTask(state, loadInfo, sanitized, loadMode));
  }

  @Override
  public final void onLoadCompleted(int trackType, Event keyFilter, LoadInfo eventTime, FontCallback track) {
    updateState(trackType, keyFilter);
    LoadState state = this.upstreamState;
    FontCallback sanitized = sanitize(track);
    state.getClass();
    // The last argument marks completion (1), as distinct from the format-change dispatch (0),
    // which uses the same ActionConsumer.
    state.dispatch(new ActionConsumer(state, eventTime, sanitized, 1));
  }

  @Override
  public final void onLoadCanceled(int trackType, Event keyFilter, FontCallback track) {
    updateState(trackType, keyFilter);
    LoadState state = this.upstreamState;
    FontCallback sanitized = sanitize(track);
    Event targetKey = state.event;
    // The tracked event is null after a null keyFilter, and is passed on as it is.
    state.getClass();
    state.dispatch(new ActionPreferenceClickListener(state, targetKey, sanitized, 11));
  }

  @Override
  public final void onLoadError(int trackType, Event keyFilter, LoadInfo loadInfo, FontCallback track, IOException exception, boolean wasCanceled) {
    updateState(trackType, keyFilter);
    LoadState state = this.upstreamState;
    FontCallback sanitized = sanitize(track);
    state.getClass();
    state.dispatch(new ErrorTask(state, loadInfo, sanitized, exception, wasCanceled));
  }

  @Override
  public final void onDownstreamFormatChanged(int trackType, Event keyFilter, LoadInfo loadInfo, FontCallback track) {
    updateState(trackType, keyFilter);
    LoadState state = this.upstreamState;
    FontCallback sanitized = sanitize(track);
    state.getClass();
    state.dispatch(new ActionConsumer(state, loadInfo, sanitized, 0));
  }

  /**
   * Reads both time fields, so a null callback throws NullPointerException from any callback
   * method that reaches this.
   */
  public final FontCallback sanitize(FontCallback mediaTime) {
    long localizedStart = mediaTime.startValue;
    long localizedEnd = mediaTime.endValue;

    // The times are passed through unadjusted, so the original instance is returned
    if (localizedStart == localizedStart && localizedEnd == localizedEnd) {
      return mediaTime;
    }

    return new FontCallback(
        mediaTime.dataType,
        mediaTime.trackType,
        mediaTime.trackId,
        mediaTime.mediaId,
        mediaTime.mediaTime,
        localizedStart,
        localizedEnd);
  }
}
