package app.core;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/** Tints a Lottie animation: the layers that keyPath matches ("**" for all) are filled with one colour. */
public final class ViewTinter {
    private ViewTinter() {
    }

    public static void applyTint(LottieAnimationView view, int color, String... keyPath) {
        view.addValueCallback(new KeyPath(keyPath), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(new SimpleColorFilter(color)));
    }
}
