package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector made with a kind and what its body works on. Kind 11 (StreamListener's stream): each value is
 * kept in the shared holder and as the listener's last value. Kind 15 (ItemListLoader's items): each emitted list
 * replaces the collected items, which the loader's list then shows.
 */
public final class CollectorLambda implements FlowCollector<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public CollectorLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public CollectorLambda(Object first, Object second, int kind) {
        this(kind, first, second);
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        switch (kind) {
            case 11:
                ((ValueRef) first).value = value;
                ((StreamListener) second).last = value;
                break;
            case 15: {
                List items = (List) first;
                items.clear();
                items.addAll((List) value);
                ((ItemListLoader) second).listState.items = items;
                break;
            }
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
