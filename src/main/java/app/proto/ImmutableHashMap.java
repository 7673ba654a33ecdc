/*
 * Immutable map that keeps keys and values interleaved in one array and finds keys through an
 * open-addressing table of key positions. create checks the pairs, picks a byte, short or int
 * table by size and fills it by linear probing, rejecting null parts and duplicate keys; get walks
 * the same probe sequence. A single entry skips the table and is matched by equals.
 */
package app.proto;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ImmutableHashMap extends BaseImmutableMap {
    public static final BaseImmutableMap EMPTY = new ImmutableHashMap(null, new Object[0], 0);
    /**
     * null for EMPTY and for single-entry maps from create; otherwise a byte[], short[] or int[]
     * whose slots hold the even array position of a key, or an all-ones empty mark.
     */
    public final transient Object hashTable;
    /**
     * Key i sits at position 2i and its value at 2i + 1; create stores the caller's array itself,
     * which may be longer than 2 * size.
     */
    public final transient Object[] alternatingEntries;
    public final transient int size;

    public ImmutableHashMap(Object hashTable, Object[] alternatingEntries, int size) {
        this.hashTable = hashTable;
        this.alternatingEntries = alternatingEntries;
        this.size = size;
    }

    /**
     * Count 0 returns the shared EMPTY and count 1 a table-less map, after the same null check
     * used for larger maps.
     */
    public static ImmutableHashMap create(int count, Object[] entries) {
        if (count == 0) {
            return (ImmutableHashMap) EMPTY;
        }
        Object table = null;
        int filled = 0;
        if (count == 1) {
            MapChecks.checkEntryNotNull(entries[0], entries[1]);
            return new ImmutableHashMap(null, entries, 1);
        }
        // count is checked against entries.length >> 1, the number of whole pairs the array holds,
        // so the 2i and 2i + 1 reads below stay inside it.
        IndexChecks.checkPositionIndex(count, entries.length >> 1, "index");
        int tableSize = TableSizing.tableSize(count);
        if (count == 1) {
            MapChecks.checkEntryNotNull(entries[0], entries[1]);
        } else {
            // Masking with tableSize - 1 works as a modulus only for a power-of-two size; probes
            // stop only at an empty slot or an equal key, so at least one slot must stay empty.
            int mask = tableSize - 1;
            // The smallest element type that can hold every entry index is used for the table.
            if (tableSize <= 128) {
                byte[] byteTable = new byte[tableSize];
                table = byteTable;
                Arrays.fill(byteTable, (byte) -1);
                while (filled < count) {
                    // keyIndex is always even, so keyIndex ^ 1 equals keyIndex + 1 and a stored
                    // position never matches the odd all-ones mark; e.g. filled 3 gives key 6 and
                    // value 7.
                    int keyIndex = filled + filled;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex ^ 1];
                    MapChecks.checkEntryNotNull(key, value);
                    int bucket = MapChecks.mixHash(key.hashCode());
                    while (true) {
                        // Masking at the top of each pass wraps bucket++ around, e.g. with 8 slots
                        // bucket 7 steps to 8 & 7 = 0.
                        bucket &= mask;
                        int existing = byteTable[bucket] & 0xff;
                        if (existing == 255) {
                            byteTable[bucket] = (byte) keyIndex;
                            filled++;
                            break;
                        }
                        // An equal key already in the table aborts the build; the message names
                        // both the new entry and the existing one.
                        if (entries[existing].equals(key)) {
                            throw duplicateKeyException(key, value, entries, existing);
                        }
                        bucket++;
                    }
                }
            } else if (tableSize <= 32768) {
                short[] shortTable = new short[tableSize];
                table = shortTable;
                Arrays.fill(shortTable, (short) -1);
                while (filled < count) {
                    int keyIndex = filled + filled;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex ^ 1];
                    MapChecks.checkEntryNotNull(key, value);
                    int bucket = MapChecks.mixHash(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        // The char cast reads the slot unsigned, 0 to 65535, so the -1 fill
                        // appears as 0xffff.
                        char existing = (char) shortTable[bucket];
                        if (existing == '\uffff') {
                            shortTable[bucket] = (short) keyIndex;
                            filled++;
                            break;
                        }
                        if (entries[existing].equals(key)) {
                            throw duplicateKeyException(key, value, entries, existing);
                        }
                        bucket++;
                    }
                }
            } else {
                int[] intTable = new int[tableSize];
                table = intTable;
                Arrays.fill(intTable, -1);
                while (filled < count) {
                    int keyIndex = filled + filled;
                    Object key = entries[keyIndex];
                    Object value = entries[keyIndex ^ 1];
                    MapChecks.checkEntryNotNull(key, value);
                    int bucket = MapChecks.mixHash(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int existing = intTable[bucket];
                        // Here -1 is the empty mark as stored, since int slots need no unsigned
                        // read.
                        if (existing == -1) {
                            intTable[bucket] = keyIndex;
                            filled++;
                            break;
                        }
                        if (entries[existing].equals(key)) {
                            throw duplicateKeyException(key, value, entries, existing);
                        }
                        bucket++;
                    }
                }
            }
        }
        return new ImmutableHashMap(table, entries, count);
    }

    /**
     * Only builds the exception; callers throw it. index points at the existing key, so index ^ 1
     * is its value. 39 presizes the builder for the fixed text: 32 for the prefix, 5 for " and "
     * and 1 per "=".
     */
    public static IllegalArgumentException duplicateKeyException(Object key, Object value, Object[] entries, int index) {
        String keyText = String.valueOf(key);
        String valueText = String.valueOf(value);
        String existingKeyText = String.valueOf(entries[index]);
        String existingValueText = String.valueOf(entries[index ^ 1]);
        StringBuilder message = new StringBuilder(keyText.length() + 39 + valueText.length() + existingKeyText.length() + existingValueText.length());
        message.append("Multiple entries with same key: ");
        message.append(keyText);
        message.append("=");
        message.append(valueText);
        message.append(" and ");
        message.append(existingKeyText);
        message.append("=");
        message.append(existingValueText);
        return new IllegalArgumentException(message.toString());
    }

    @Override
    @NullableDecl
    public final Object get(@NullableDecl Object key) {
        Object hashTable = this.hashTable;
        Object[] alternatingEntries = this.alternatingEntries;
        int size = this.size;
        Object result = null;
        if (key != null) {
            if (size == 1) {
                if (alternatingEntries[0].equals(key)) {
                    return alternatingEntries[1];
                }
            } else if (hashTable != null) {
                if (hashTable instanceof byte[]) {
                    byte[] byteTable = (byte[]) hashTable;
                    int mask = byteTable.length - 1;
                    int bucket = MapChecks.mixHash(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        // & 0xff undoes the byte's sign, e.g. position 200 stored as -56 reads
                        // back as 200; an empty slot reads as 255.
                        int keyIndex = byteTable[bucket] & 0xff;
                        if (keyIndex == 255) {
                            return result;
                        }
                        if (alternatingEntries[keyIndex].equals(key)) {
                            return alternatingEntries[keyIndex ^ 1];
                        }
                        bucket++;
                    }
                }
                if (hashTable instanceof short[]) {
                    short[] shortTable = (short[]) hashTable;
                    int mask = shortTable.length - 1;
                    int bucket = MapChecks.mixHash(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        char keyIndex = (char) shortTable[bucket];
                        if (keyIndex == '\uffff') {
                            return result;
                        }
                        if (alternatingEntries[keyIndex].equals(key)) {
                            return alternatingEntries[keyIndex ^ 1];
                        }
                        bucket++;
                    }
                }
                // Neither byte[] nor short[], so the table is the int[] form.
                int[] intTable = (int[]) hashTable;
                int mask = intTable.length - 1;
                int bucket = MapChecks.mixHash(key.hashCode());
                while (true) {
                    bucket &= mask;
                    int keyIndex = intTable[bucket];
                    if (keyIndex == -1) {
                        return result;
                    }
                    if (alternatingEntries[keyIndex].equals(key)) {
                        return alternatingEntries[keyIndex ^ 1];
                    }
                    bucket++;
                }
            }
        }
        return result;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
