/*
 * Reads one JSON value through a delegate and converts it according to kind. Kind 0 turns a Date
 * into a Timestamp, and 1 wraps a number in an AtomicLong. Kind 2 reads an array of numbers into
 * an AtomicLongArray, and 3 returns null for a JSON null without calling the delegate. Any other
 * kind returns the delegate's result unchanged.
 */
package app.core;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class WrappingTypeAdapter extends AbstractProcessor {

    public static final IntKind KIND_FIVE = new IntKind(5);

    public final int kind;

    public final AbstractProcessor delegate;

    public WrappingTypeAdapter(AbstractProcessor delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Ignores typeToken and skipPast and fixes kind at 4, which process treats as a plain
     * pass-through.
     */
    public WrappingTypeAdapter(ConfigSource typeToken, AbstractProcessor delegate, Type skipPast) {
        this.kind = 4;
        this.delegate = delegate;
    }

    @Override
    public final Object process(JsonInput reader) {
        int kind = this.kind;
        AbstractProcessor delegate = this.delegate;
        switch (kind) {
            case 0:
                Date date = (Date) delegate.process(reader);
                if (date != null) {
                    return new Timestamp(date.getTime());
                }
                return null;
            case 1:
                // Assumes the delegate yields a non-null Number; a null result throws
                // NullPointerException on unboxing.
                return new AtomicLong(((Number) delegate.process(reader)).longValue());
            case 2:
                // Elements are collected first because the AtomicLongArray size is only known
                // after endArray; for example, [1,2,3] gives size 3, with each value copied by
                // index.
                ArrayList arrayList = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    arrayList.add(Long.valueOf(((Number) delegate.process(reader)).longValue()));
                }
                reader.endArray();
                int size = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                for (int i = 0; i < size; i++) {
                    atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
                }
                return atomicLongArray;
            case 3:
                // token 9 marks a null value
                if (reader.peek() == 9) {
                    reader.nextNull();
                    return null;
                }
                return delegate.process(reader);
            default:
                return delegate.process(reader);
        }
    }
}
