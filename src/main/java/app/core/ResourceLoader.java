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

    public void setState(boolean state) {
        this.state = state;
    }
}
