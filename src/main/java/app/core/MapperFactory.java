package app.core;

import android.content.Context;

/** Makes the item mapper of the item table's rebuild (DialogAction 18) for the app's context. */
public final class MapperFactory {
    public final Context context;

    public MapperFactory(Context context) {
        this.context = context;
    }

    public ItemMapper create() {
        return new ItemMapper(context);
    }
}
