/*
 * Observes one MutableValue twice through a lifecycle owner held in the RESUMED state, then sets
 * two values in a row. The two observers' lists are merged before comparing, so the test checks
 * that each value was seen exactly once, in order, across both observers. It also checks that
 * nothing is left stored afterwards.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A MutableValue reaches one observer once, and is cleared after it. */
@RunWith(RobolectricTestRunner.class)
public class MutableValueTest {
    /**
     * A minimal lifecycle owner. Observers registered against it are active because the
     * constructor moves its registry to RESUMED.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void eachValueIsHandedOnOnceThenCleared() {
        MutableValue value = new MutableValue();
        Owner owner = new Owner();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        value.observe(owner, first::add);
        value.observe(owner, second::add);

        value.setValue("a");
        value.setValue("b");

        List<Object> seen = new ArrayList<>(first);
        seen.addAll(second);
        assertEquals(List.of("a", "b"), seen);
        assertNull(value.getValue());
    }
}
