package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

/** Result checks of resumed coroutines, and small helpers that start activities and read resources. */
public final class ResultHolder {

    private ResultHolder() {
    }

    /** Rethrows the exception of a failed coroutine result (kotlin.Result's failure); other values pass. */
    /** A new job under parent (a top-level job when parent is null). */
    public static kotlinx.coroutines.CompletableJob create(kotlinx.coroutines.Job parent) {
        return kotlinx.coroutines.JobKt.Job(parent);
    }

    public static void throwIfFailed(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void ensureResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The dimension resource in whole pixels. */
    public static int throwIfFailed(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options.toBundle();
    }

    public static void startActivity(Intent intent, Context context, Bundle options) {
        context.startActivity(intent, options);
    }

    /** Opens the settings screen of the intent, where the user grants what was denied. */
    public static void openSettingsIfDenied(Intent intent, Context context, Bundle options) {
        context.startActivity(intent, options);
    }

    /** The decoder as a JSON decoder; serializers that read JSON trees reject any other format. */
    public static JsonDecoder requireJsonDecoder(Decoder decoder) {
        if (decoder instanceof JsonDecoder) {
            return (JsonDecoder) decoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got "
                + decoder.getClass());
    }

    public static JsonEncoder requireJsonEncoder(Encoder encoder) {
        if (encoder instanceof JsonEncoder) {
            return (JsonEncoder) encoder;
        }
        throw new IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got "
                + encoder.getClass());
    }

    /** The typeface of a font file (AppUtils.loadTypefaceResult) as a kotlin Result: the typeface, or why it failed. */
    @SuppressWarnings("unchecked")
    public static kotlin.Result<android.graphics.Typeface> loadTypefaceResult(java.io.File file) {
        return (kotlin.Result<android.graphics.Typeface>) KotlinResults.of(AppUtils.loadTypefaceResult(file));
    }
}
