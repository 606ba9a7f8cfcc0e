package app.core;

import android.content.Context;

/**
 * Builds the app-wide image loader (Coil's SingletonImageLoader.Factory under the name its callers
 * use): SingletonLookup asks the provider that it holds, or the application when it is one.
 */
public interface ApplicationComponentProvider {
    AppComponent getInstance(Context context);
}
