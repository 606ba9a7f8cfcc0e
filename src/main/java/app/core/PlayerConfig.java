/*
 * Fixed configuration for a media3 player. The constructor builds three ContextSupplier objects
 * and a ValueListener around the DashMediaSource.Factory. It fills most other fields with constant
 * defaults such as AudioAttributes.DEFAULT, SeekParameters.DEFAULT, retry bounds of 500 and 2000
 * ms, timeouts, and new default load control, renderers factory and track selector. The static
 * block runs once per class load and sets the request timeout from the device name.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultLivePlaybackSpeedControl;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.LivePlaybackSpeedControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import java.util.Objects;

public final class PlayerConfig {

  public static final int DEVICE_TIMEOUT_MS;
  public static final boolean TIMEOUTS_ENABLED;

  /**
   * built starts false and the constructor leaves it so.
   */
  public boolean built;
  public final Context context;
  public final ContextSupplier cacheFactory;
  public final ValueListener listener;
  /**
   * supplier is the only non-final field besides built; it starts as the ContextSupplier made with
   * 2.
   */
  public Supplier2 supplier;
  public final ContextSupplier fileFactory;
  public final Looper looper;
  public final AudioAttributes routeConfig;
  public final int threadCount;
  public final boolean flag;
  public final SeekParameters mode;
  public final LoadPolicy loadPolicy;
  public final LivePlaybackSpeedControl backoff;
  public final TimeSource timeSource;
  public final long minRetryMs;
  public final long maxRetryMs;
  public final int cacheTimeoutMs;
  public final int requestTimeoutMs;
  public final int connectTimeoutMs;
  public final int idleTimeoutMs;
  public final boolean preload;
  public final String tag;
  public final int priority;
  public final boolean enabled;
  /** The load control, renderers and track selector that a player made from this config uses. */
  public final LoadControl primaryOption;
  public final RenderersFactory secondaryOption;
  public final TrackSelector tertiaryOption;

  static {
    String string = ArraySearch.deviceInfo;
    String device = CoordinateUtil.toLowerCase(Build.DEVICE);
    // Emulator builds get the longer timeout.
    DEVICE_TIMEOUT_MS = !device.contains("emulator") && !device.contains("emu64a")
        && !device.contains("emu64x") && !device.contains("generic") ? 10000 : 30000;
    TIMEOUTS_ENABLED = true;
  }

  public PlayerConfig(Context context, DashMediaSource.Factory mediaSourceFactory) {
    ContextSupplier factory;

    factory = new ContextSupplier(context, 4);
    ValueListener listener = new ValueListener(19, mediaSourceFactory);
    ContextSupplier supplier =
        new ContextSupplier(context, 2);
    ContextSupplier fileFactory =
        new ContextSupplier(context, 3);
    // A null context throws NullPointerException here, before any field is assigned.
    Objects.requireNonNull(context);

    this.context = context;

    this.cacheFactory = factory;

    this.listener = listener;

    this.supplier = supplier;

    this.fileFactory = fileFactory;

    String string = ArraySearch.deviceInfo;
    Looper looper = Looper.myLooper();
    // Looper.myLooper() is null on a thread without a looper, so such threads fall back to the
    // main looper.
    if (looper == null) {
      looper = Looper.getMainLooper();
    }

    this.looper = looper;

    this.routeConfig = AudioAttributes.DEFAULT;

    this.threadCount = 1;

    this.flag = true;

    this.mode = SeekParameters.DEFAULT;

    this.loadPolicy = LoadPolicy.DEFAULT;

    // The live speed control takes 20 and 500 ms (it keeps them in microseconds), while
    // minRetryMs and maxRetryMs keep raw 500 and 2000.
    LivePlaybackSpeedControl backoffStrategy = new DefaultLivePlaybackSpeedControl.Builder()
        .setMaxLiveOffsetErrorMsForUnitSpeed(20L).setTargetLiveOffsetIncrementOnRebufferMs(500L).build();
    this.backoff = backoffStrategy;

    this.timeSource = TimeSource.DEFAULT;

    this.minRetryMs = 500L;

    this.maxRetryMs = 2000L;

    // 600000 ms is ten minutes; idleTimeoutMs uses the same value.
    this.cacheTimeoutMs = 600000;
    boolean timeoutsEnabled = PlayerConfig.TIMEOUTS_ENABLED;
    // TIMEOUTS_ENABLED is always true here, so requestTimeoutMs is 10000 or 30000 and
    // connectTimeoutMs is 60000; with it false both would be Integer.MAX_VALUE.
    this.requestTimeoutMs = timeoutsEnabled ? PlayerConfig.DEVICE_TIMEOUT_MS : Integer.MAX_VALUE;

    this.connectTimeoutMs = timeoutsEnabled ? 60000 : Integer.MAX_VALUE;

    this.idleTimeoutMs = 600000;

    this.preload = true;

    this.tag = "";

    this.priority = -1000;

    new ParseContext();

    this.enabled = true;

    // Each config gets its own new load control, renderers factory and track selector, the last
    // two bound to the given context.
    this.primaryOption = new DefaultLoadControl();
    this.secondaryOption = new DefaultRenderersFactory(context);
    this.tertiaryOption = new DefaultTrackSelector(context);
  }
}
