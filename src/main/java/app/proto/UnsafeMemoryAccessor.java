package app.proto;

import sun.misc.Unsafe;

import memory.MemoryAccessor;

public final class UnsafeMemoryAccessor extends MemoryAccessor {

    /**
     * Sets the byte value starting at the specific offset.
     *
     * @param target source buffer
     * @param offset location to start writing at
     * @param value  value to write
     */
    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            UnsafeUtil.putByteBigEndian(target, offset, value);
        } else {
            UnsafeUtil.putByteLittleEndian(target, offset, value);
        }
    }

    /**
     * Sets the boolean value starting at the specific offset.
     *
     * @param target source buffer
     * @param offset location to start writing at
     * @param value  value to write
     */
    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            UnsafeUtil.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeUtil.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    /**
     * Constructor.
     *
     * @param unsafe to read/write objects
     */
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe, 2);
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {

        if (UnsafeUtil.IS_BIG_ENDIAN) {
            return UnsafeUtil.getBooleanBigEndian(target, offset);
        } else {
            return UnsafeUtil.getBooleanLittleEndian(target, offset);
        }

    }

    @Override
    public final float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        putLong(target, offset, Double.doubleToLongBits(value));
    }
}
