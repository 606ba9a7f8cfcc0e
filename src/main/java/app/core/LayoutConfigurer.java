package app.core;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Adds settings of its own to a static layout that is being built for a text view.
 */
public interface LayoutConfigurer {
    void configure(StaticLayout.Builder builder, TextView source);
}
