/*
 * Holds the work of several small suspend tasks in one class, with the integer state choosing
 * which task's body runs. Depending on the state, the task reacts to a playback state, loads
 * Lottie font typefaces from assets, copies an image plane into a bitmap, updates an observer
 * registry, updates a wallpaper hint chip, or writes three byte arrays to a stream. Each call to
 * invoke builds a fresh instance through create, passing along the captured values and the new
 * argument, and then runs invokeSuspend once with Unit. The four object fields are reused slot by
 * slot, so their meaning and type depend on the state.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.Image;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;
import dralalio.launcher.util.exception.ClientIsOutdatedException;

import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collection;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.Font;

public final class PreviewTaskLambda extends SuspendLambdaBase implements SuspendFunction {
    /**
     * 0 handles playback, 1 loads fonts, 2 copies pixels, 3 handles the registry, 4 handles the
     * chip, and any other value writes to the stream; create uses 5 for the last of these.
     */
    public final int state;
    public Object target;
    public final Object holder;
    public final Object view;
    public final Object slider;

    /**
     * Used when the target is known when the lambda is built; the font and pixel tasks (states 1
     * and 2) take their target from here.
     */
    public PreviewTaskLambda(Object target, Object holder, Comparable view, Object slider, Continuation2 completion, int state) {
        super(2, completion);
        this.state = state;
        this.target = target;
        this.holder = holder;
        this.view = view;
        this.slider =  slider;
    }

    /**
     * Leaves target null, so the instance is not ready until create assigns the invoke argument to
     * target.
     */
    public PreviewTaskLambda(Object holder, Object view, Object slider, Continuation2 completion, int state) {
        super(2, completion);
        this.state = state;
        this.holder = holder;
        this.view = view;
        this.slider = slider;
    }

    /**
     * Runs the body chosen by state against the captured slots and returns Unit, or null after
     * Unreachable.fail on an unexpected value.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.state) {
                case 0:
                    {
                        ConnectionState playbackState = (ConnectionState) this.target;
                        Results.throwOnFailure(result);
                        FullScreenVideoFragment fragment = (FullScreenVideoFragment) this.holder;
                        LazyValue logger = fragment.logger;
                        LoadingAnimationView loadingView = (LoadingAnimationView) this.view;
                        View sliderView = (Slider) this.slider;
                        FullScreenVideoCompanion companion = FullScreenVideoFragment.Companion;
                        // A connected state shows the loading animation; playing stops it, starts
                        // the player and shows the slider; idle does nothing.
                        if (EqualityUtils.areEqual(playbackState, ConnectedState.INSTANCE)) {
                            loadingView.startLoading();
                        } else if (EqualityUtils.areEqual(playbackState, PlayingState.INSTANCE)) {
                            loadingView.stopLoading();
                            VideoPlayer player = fragment.player;
                            player.play();
                            sliderView.setVisibility(View.VISIBLE);
                        } else if (!EqualityUtils.areEqual(playbackState, IdleState.INSTANCE)) {
                            if (EqualityUtils.areEqual(playbackState, EndedState.INSTANCE)) {
                                sliderView.setVisibility(View.INVISIBLE);
                            } else if (playbackState instanceof ErrorState) {
                                sliderView.setVisibility(View.INVISIBLE);
                                Logger log = (Logger) logger.getValue();
                                Exception exception = ((ErrorState) playbackState).exception;
                                ((DefaultLogger) log).error("Failed to play video", exception);
                            } else {
                                // The outdated-client state is the last one recognised; any other
                                // state reaches Unreachable.fail.
                                if (!EqualityUtils.areEqual(playbackState, ConnectionState.Outdated.INSTANCE)) {
                                    Unreachable.fail();
                                    return null;
                                }
                                Logger.logError((Logger) logger.getValue(), new ClientIsOutdatedException());
                            }
                        }
                        return unit;
                    }
                case 1:
                    Results.throwOnFailure(result);
                    // Each font gets its typeface from an asset path built from the folder, the
                    // family and the extension, in that order.
                    for (Font font : ((LottieComposition) this.target).getFonts().values()) {
                        Context context = (Context) this.holder;
                        String family = font.getFamily();
                        String folder = (String) this.view;
                        String extension = (String) this.slider;
                        String style = font.getStyle();
                        String path = StringConcat.of(folder, family, extension);
                        Typeface typeface;
                        // If the asset cannot be loaded, that font is skipped and keeps whatever
                        // typeface it had, and the loop moves on to the rest.
                        try {
                            typeface = Typeface.createFromAsset(context.getAssets(), path);
                        } catch (Exception e) {
                            AnimationLogger.INSTANCE.getClass();
                            continue;
                        }
                        try {
                            // A style mentioning both words selects BOLD_ITALIC and one mentioning
                            // neither selects NORMAL.
                            boolean italic = StringUtils.contains(style, "Italic", false);
                            boolean bold = StringUtils.contains(style, "Bold", false);
                            int typefaceStyle;
                            if (italic && bold) {
                                typefaceStyle = Typeface.BOLD_ITALIC;
                            } else if (italic) {
                                typefaceStyle = Typeface.ITALIC;
                            } else if (bold) {
                                typefaceStyle = Typeface.BOLD;
                            } else {
                                typefaceStyle = Typeface.NORMAL;
                            }
                            // A derived typeface is created only when the loaded one's style
                            // differs, so a face that already matches is used as it is.
                            if (typeface.getStyle() != typefaceStyle) {
                                typeface = Typeface.create(typeface, typefaceStyle);
                            }
                            font.setTypeface(typeface);
                        } catch (Exception e) {
                            AnimationLogger.INSTANCE.getClass();
                        }
                    }
                    return unit;
                case 2:
                    {
                        ByteBuffer buffer = (ByteBuffer) this.view;
                        Results.throwOnFailure(result);
                        Image.Plane plane = (Image.Plane) this.target;
                        // Holds exactly one pixel's bytes; the conversion below reads indices 0 to
                        // 3, so a pixel stride below 4 would throw.
                        int pixelStride = plane.getPixelStride();
                        byte[] pixel = new byte[pixelStride];
                        Image image = (Image) this.holder;
                        int height = image.getHeight();
                        for (int y = 0; y < height; y++) {
                            ((Buffer) buffer).position(plane.getRowStride() * y);
                            int width = image.getWidth();
                            for (int x = 0; x < width; x++) {
                                // Every byte is masked with 0xff before it is shifted, so a byte
                                // of 0xFF stays 255 and does not sign-extend to -1; the bytes 10
                                // 20 30 FF produce the colour 0xFF102030.
                                buffer.get(pixel, 0, pixelStride);
                                // RGBA bytes from the plane become an ARGB color
                                ((Bitmap) this.slider)
                                        .setPixel(x, y,
                                        (pixel[3] & 0xff) << 24 | (pixel[0] & 0xff) << 16 | (pixel[1] & 0xff) << 8 | pixel[2] & 0xff);
                            }
                        }
                        return unit;
                    }
                case 3:
                    {
                        Results.throwOnFailure(result);
                        ObserverRegistry registry = (ObserverRegistry) this.target;
                        Observer key = (Observer) this.view;
                        // A null value removes the key's entry; any other value is stored under
                        // the key.
                        if (this.holder != null) {
                            registry.set(key, this.holder);
                        } else {
                            // Makes the registry mutable before its entries map is edited
                            // directly, which bypasses set.
                            registry.ensureMutable();
                            registry.entries.remove(key);
                        }
                        // Dispatches the registry after both the store and the removal, so
                        // observers hear about either change.
                        Dispatcher.dispatch((Dispatcher) this.slider, registry);
                        return unit;
                    }
                case 4:
                    {
                        Chip chip = (Chip) this.holder;
                        ChipVisibility visibility = (ChipVisibility) this.target;
                        Results.throwOnFailure(result);
                        // Ordinal 0 leaves the text, icon and listener as they were; 1 shows a
                        // non-clickable drag hint; 2 shows the unavailable hint with a click
                        // handler; any other ordinal fails.
                        int ordinal = visibility.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Unreachable.fail();
                                    return null;
                                }
                                chip.setText(R.string.wallpaper_unavailable_hint);
                                chip.setChipIconResource(R.drawable.ic_ip_act_alert);
                                ThemeEditorFragment fragment = (ThemeEditorFragment) this.view;
                                View anchor = (View) this.slider;
                                chip.setOnClickListener(new ClickActionHandler2(10, fragment, anchor));
                            } else {
                                chip.setText(R.string.wallpaper_drag_zoom_hint);
                                chip.setChipIconResource(R.drawable.ic_ip_act_gesture_tap);
                                chip.setOnClickListener(null);
                                chip.setClickable(false);
                            }
                        }
                        // Only HIDDEN hides the chip, and it is set to GONE so it takes up no
                        // layout space.
                        boolean visible = true;
                        if (visibility == ChipVisibility.HIDDEN) {
                            visible = false;
                        }
                        // The chip fades in from alpha 0 over 300 ms only when it changes from not
                        // visible to visible, so a chip that is already showing does not flicker.
                        if (visible && chip.getVisibility() != View.VISIBLE) {
                            chip.setAlpha(0.0F);
                            chip.animate().alpha(1.0F).setInterpolator(Interpolators.DEFAULT)
                                    .setDuration(300L);
                        }
                        chip.setVisibility(visible ? View.VISIBLE : View.GONE);
                        return unit;
                    }
                default:
                    {
                        // Writes holder, view and slider to the stream in that order, with no
                        // separator between them.
                        OutputStream stream = (OutputStream) this.target;
                        Results.throwOnFailure(result);
                        stream.write((byte[]) this.holder);
                        stream.write((byte[]) this.view);
                        stream.write((byte[]) this.slider);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Anything thrown, including an IOException from the stream writes, passes through as
            // the same object without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the captured slots into a new instance that has the given continuation.
     */
    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        switch (this.state) {
            case 0:
                {
                    // For states 0, 3, 4 and 5 the invoke argument becomes the new target.
                    PreviewTaskLambda lambda = new PreviewTaskLambda((FullScreenVideoFragment) this.holder, (LoadingAnimationView) this.view, (Slider) this.slider, continuation, 0);
                    lambda.target = obj;
                    return lambda;
                }
            case 1:
                // States 1 and 2 keep their captured target and ignore obj, so the scope passed to
                // invoke is not used.
                return new PreviewTaskLambda((LottieComposition) this.target, (Context) this.holder, (String) this.view, (String) this.slider, continuation, 1);
            case 2:
                return new PreviewTaskLambda((Image.Plane) this.target, (Image) this.holder, (ByteBuffer) this.view, (Bitmap) this.slider, continuation, 2);
            case 3:
                {
                    Observer key = (Observer) this.view;
                    Dispatcher dispatcher = (Dispatcher) this.slider;
                    PreviewTaskLambda lambda = new PreviewTaskLambda(this.holder, key, dispatcher, continuation, 3);
                    lambda.target = obj;
                    return lambda;
                }
            case 4:
                {
                    PreviewTaskLambda lambda = new PreviewTaskLambda((Chip) this.holder, (ThemeEditorFragment) this.view, (View) this.slider, continuation, 4);
                    lambda.target = obj;
                    return lambda;
                }
            default:
                {
                    // Creates the stream-writing task with the explicit state 5, which the body
                    // treats as its default case.
                    PreviewTaskLambda lambda = new PreviewTaskLambda((byte[]) this.holder, (byte[]) this.view, (byte[]) this.slider, continuation, 5);
                    lambda.target = obj;
                    return lambda;
                }
        }
    }

    /**
     * The first argument's cast only checks its type for each state; whatever is returned, the
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.state) {
            case 0:
                {
                    ConnectionState playbackState = (ConnectionState) obj;
                    ((PreviewTaskLambda) create((Continuation2) obj2, playbackState)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    TaskScope scope = (TaskScope) obj;
                    ((PreviewTaskLambda) create((Continuation2) obj2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    TaskScope scope = (TaskScope) obj;
                    ((PreviewTaskLambda) create((Continuation2) obj2, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ObserverRegistry registry = (ObserverRegistry) obj;
                    ((PreviewTaskLambda) create((Continuation2) obj2, registry)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ChipVisibility visibility = (ChipVisibility) obj;
                    ((PreviewTaskLambda) create((Continuation2) obj2, visibility)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    OutputStream stream = (OutputStream) obj;
                    ((PreviewTaskLambda) create((Continuation2) obj2, stream)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast to T, so the original throwable is thrown unchanged; the return
        // type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
