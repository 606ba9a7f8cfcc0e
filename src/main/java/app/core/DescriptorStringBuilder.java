package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * The callback of an asynchronous font load (the platform's FontCallback), and statics:
 * preference-backed booleans, receiver registration, a view's parent, bytes as text.
 */
public abstract class DescriptorStringBuilder extends ResourcesCompat.FontCallback {

    /** The boolean preference key, default when unset. */
    public static LegacyMigrationPref<Boolean> booleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
        return new LegacyMigrationPref<>(preferences, key, defaultValue);
    }

    public static LegacyMigrationPref<Boolean> getBooleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
        return booleanPref(preferences, key, defaultValue);
    }

    public static LegacyMigrationPref<Boolean> getBoolean(SharedPreferences preferences, String key, boolean defaultValue) {
        return booleanPref(preferences, key, defaultValue);
    }

    public static LegacyMigrationPref<Boolean> createPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return booleanPref(preferences, key, defaultValue);
    }

    /** Registers receiver for the (system) broadcasts of filter, delivered on handler's thread. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
        ContextCompat.registerReceiver(context, receiver, filter, null, handler, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static ViewParent getParent(View view) {
        return view.getParent();
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }

    /** Bytes as URL-safe Base64 without padding, or "null". */
    public static String describe(byte[] bytes) {
        return bytes == null ? "null" : Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static LegacyMigrationPref<Boolean> booleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return booleanPref(preferences, key, defaultValue);
    }

    /** A new unlocked lock (PurchaseProActivity's dispatcher): a Dispatcher3 with its own mutex. */
    public static Dispatcher3 defaultInstance() {
        return new Dispatcher3();
    }

    /** A descriptor as text: its serial name, then each element's name and serial name, e.g. "A(x: kotlin.Int)". */
    public static String build(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        StringBuilder text = new StringBuilder(descriptor.getSerialName()).append('(');
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(descriptor.getElementName(i)).append(": ").append(descriptor.getElementDescriptor(i).getSerialName());
        }
        return text.append(')').toString();
    }
}
