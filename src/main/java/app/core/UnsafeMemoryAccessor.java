/*
 * Reads and writes primitive fields at raw offsets through sun.misc.Unsafe. Booleans and bytes go
 * through Platform, which picks its safe or unsafe path by Platform.supported; floats and doubles
 * are stored as their int or long bit patterns.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (Platform.supported) {
            return Platform.getBooleanSafe(offset, target);
        }
        return Platform.getBooleanUnsafe(offset, target);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (Platform.supported) {
            // A boolean is written as a single byte, 1 for true and 0 for false.
            Platform.putByteSafe(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            Platform.putByteUnsafe(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        // Reinterprets the stored int bits as a float without numeric conversion; for example bits
        // 0x3F800000 read back as 1.0f.
        return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits collapses all NaN forms to one canonical bit pattern before storing.
        this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (Platform.supported) {
            Platform.putByteSafe(target, offset, value);
        } else {
            Platform.putByteUnsafe(target, offset, value);
        }
    }
}
