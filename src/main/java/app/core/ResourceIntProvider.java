/*
 * Single-method contract whose implementations compute an int for a given Context.
 */
package app.core;

import android.content.Context;

public interface ResourceIntProvider {
    int resolveInt(Context context);
}
