package app.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** An observer of a live value that hands each value to its function (case 0, the only one used; ActivityBase). */
public final class ObserverAdapter implements Observer<Object> {
    private final int id;
    private final Function1 function;

    public ObserverAdapter(int id, Function1 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
