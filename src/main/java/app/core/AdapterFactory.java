package app.core;

import com.google.gson.reflect.TypeToken;

/** Makes the type adapter for one type in a JSON context (LazyTypeAdapter asks for it on first use). */
public interface AdapterFactory {
    AbstractProcessor create(JsonContext context, TypeToken typeToken);
}
