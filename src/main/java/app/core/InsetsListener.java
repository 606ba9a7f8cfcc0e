/*
 * Callback that receives a view's window insets and returns the insets to use.
 */
package app.core;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets);
}
