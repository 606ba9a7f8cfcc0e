package app.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

/** The data store's update scopes: a nested update on the same store is refused, one on another store is not. */
public class PreferenceStoreTest {

    @Test
    public void nestedUpdateOnTheSameStoreIsRefusedAndTheScopeIsFoundInItsContext() {
        CounterScope outerStore = new CounterScope() { };
        CounterScope innerStore = new CounterScope() { };
        PreferenceStore outer = new PreferenceStore(null, outerStore);
        PreferenceStore inner = new PreferenceStore(outer, innerStore);

        inner.updateData(new CounterScope() { });
        assertThrows(IllegalStateException.class, () -> inner.updateData(outerStore));
        assertThrows(IllegalStateException.class, () -> inner.updateData(innerStore));

        // Added to a coroutine context, the scope is found there under its key.
        kotlin.coroutines.CoroutineContext context = EmptyCoroutineContext.INSTANCE.plus(inner);
        assertSame(inner, context.get(inner.getKey()));
    }
}
