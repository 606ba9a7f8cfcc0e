/*
 * Wraps a loader run as a Callable: call() takes the loader held by the host, runs prepare() and
 * then execute() with the stored arguments and params, and returns what execute() gives. Every
 * mode value takes this same path.
 */
package app.core;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final int mode;
    public final LoaderParams params;
    public final Bundle arguments;
    public final LoaderHost host;

    public BundleCallable(
            LoaderHost host, LoaderParams params, Bundle arguments, int mode) {
        this.mode = mode;
        this.params = params;
        this.arguments = arguments;
        this.host = host;
    }

    @Override
    public Object call() {
        LoaderHost input = this.host;
        switch (mode) {
            case 0:
                input.loader.prepare();
                return input.loader.execute(this.arguments, this.params);
            default:
                input.loader.prepare();
                return input.loader.execute(this.arguments, this.params);
        }
    }
}
