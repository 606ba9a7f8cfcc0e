package app.core;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

/** Loads resources for the app's views; a Lottie animation from a raw resource is Lottie's own load. */
public final class ResourceLoader {

    /** The animation of the raw resource, cached by Lottie under cacheKey. */
    public static LottieResult<LottieComposition> loadResource(int rawRes, Context context, String cacheKey) {
        return LottieCompositionFactory.fromRawResSync(context, rawRes, cacheKey);
    }

    /**
     * As a constraint tracker whose broadcasts DispatchingReceiver (kind 3) hands on: its kind (0 charging,
     * 1 battery not low, other storage not low) and the state the last broadcast gave (null before any).
     */
    public int type;
    public Boolean state;
    public Context context;
    public DrmInit executor;

    public ResourceLoader() {
    }

    /** A tracker of the given kind, with the application context and the task executor it reports on. */
    public ResourceLoader(Context context, DrmInit executor, int type) {
        this.context = context;
        this.executor = executor;
        this.type = type;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
