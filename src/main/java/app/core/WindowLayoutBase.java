package app.core;

import androidx.window.layout.WindowLayoutInfo;

import dralalio.launcher.ui.HomeActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * The window layout backend for a device whose window extensions give no layouts: each listener gets one empty
 * layout (no folds or hinges) on its executor, and there is nothing to remove. The backends that do read the
 * device's layouts extend it.
 */
public class WindowLayoutBase {
    public void addListener(HomeActivity activity, Executor executor, Consumer2 consumer)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        executor.execute(() -> consumer.accept(new WindowLayoutInfo(Collections.emptyList())));
    }

    public void removeListener(Consumer2 consumer) {
    }
}
