/*
 * Byte sequence over a whole byte array starting at offset 0. Equality first compares sizes, lets
 * other sequence kinds decide for themselves, uses both cached hashes as a quick reject, then
 * compares the bytes one by one; substring hands back a slice that shares the same array.
 */
package app.proto;

import java.util.Objects;

public class ByteArrayBytes extends ByteSequence {
    /**
     * Stored as given by the constructor, so later writes to the array show through this sequence
     * and its slices.
     */
    public final byte[] bytes;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteSequence)) {
            return false;
        }
        ByteSequence other = (ByteSequence) obj;
        if (size() != other.size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        // Other ByteSequence kinds answer equality themselves, so the result matches whichever
        // side is asked.
        if (!(obj instanceof ByteArrayBytes)) {
            return obj.equals(this);
        }
        ByteArrayBytes thatByteArrayBytes = (ByteArrayBytes) obj;
        int thisHash = this.hash;
        int thatHash = thatByteArrayBytes.hash;
        // A hash of 0 is treated as not yet computed, so only two known, different hashes prove
        // inequality; equal hashes still need the byte loop.
        if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
            return false;
        }
        int length = size();
        if (length > thatByteArrayBytes.size()) {
            int thisSize = size();
            String message = new StringBuilder(40).append("Length too large: ").append(length).append(thisSize).toString();
            throw new IllegalArgumentException(message);
        }
        if (length > thatByteArrayBytes.size()) {
            String message = text.Strings.concat(59, "Ran off end of other: 0, ", length, ", ", thatByteArrayBytes.size());
            throw new IllegalArgumentException(message);
        }
        byte[] thisBytes = this.bytes;
        byte[] thatBytes = thatByteArrayBytes.bytes;
        thatByteArrayBytes.getOffset();
        int thisIndex = 0;
        int thatIndex = 0;
        while (thisIndex < length) {
            if (thisBytes[thisIndex] != thatBytes[thatIndex]) {
                return false;
            }
            thisIndex++;
            thatIndex++;
        }
        return true;
    }

    public ByteArrayBytes(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        // For example, substring(2, 5) on a 10-byte array passes the range check and yields a
        // slice at offset 2 with length 3 over the same array.
        ByteSequence.checkRange(beginIndex, endIndex, size());
        if (endIndex == beginIndex) {
            return ByteSequence.EMPTY;
        }
        return new ByteArraySlice(this.bytes, getOffset() + beginIndex, endIndex - beginIndex);
    }

    /**
     * Always 0 here because the whole array is used; substring adds it to beginIndex.
     */
    public int getOffset() {
        return 0;
    }
}
