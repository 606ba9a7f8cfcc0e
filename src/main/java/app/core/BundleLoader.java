package app.core;

import android.os.Bundle;

/** A loader that is prepared, then run with arguments and request parameters (BundleCallable). */
public interface BundleLoader {
    void prepare();

    Object execute(Bundle arguments, RequestParams params);
}
