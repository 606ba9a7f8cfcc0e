/*
 * Float property that pushes a progress value into views: directly for a ProgressView, and
 * otherwise through a reflective setProgress(float) call.
 */
package app.core;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewProgressProperty extends ViewFloatProperty {
    public boolean reflectionUnavailable;

    @Override
    public void setProperty(View view, float value) {
        if (view instanceof ProgressView) {
            ((ProgressView) view).setProgress(get(value));
            return;
        }
        if (!reflectionUnavailable) {
            Method m = null;
            try {
                m = view.getClass().getMethod("setProgress", float.class);
            } catch (NoSuchMethodException e) {
                // The flag belongs to this property instance, not to a view class, so one view
                // that lacks the method stops reflection for all later views.
                reflectionUnavailable = true;
            }
            if (m != null) {
                try {
                    m.invoke(view, get(value));
                } catch (IllegalAccessException | InvocationTargetException ignored) {
                }
            }
        }
    }
}
