package unnamed;

import java.util.ArrayList;

public final class ChunkOffsetIndex {
    public final ArrayList chunks;
    public final ArrayList entries;
    public int lastIndex;
    public final OffsetMap offsetMap;
    public final int startIndex;
    public final SizeTracker sizeTracker;

    /**
     * Offsets are running sums of chunk sizes in list order. For example, sizes 4, 6 and 3 give
     * offsets 0, 4 and 10.
     */
    public ChunkOffsetIndex(int i, ArrayList arrayList) {
        this.chunks = arrayList;
        this.startIndex = i;
        if (i < 0) {
            Check.fail("Invalid start index");
        }
        this.entries = new ArrayList();
        OffsetMap offsetMap2 = new OffsetMap();
        int size = this.chunks.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            ChunkInfo paddingChunkInfo = (ChunkInfo) this.chunks.get(i3);
            int i4 = paddingChunkInfo.key;
            int i5 = paddingChunkInfo.size;
            offsetMap2.put(i4, new OffsetEntry(i3, i2, i5));
            i2 += i5;
        }
        this.offsetMap = offsetMap2;
        this.sizeTracker = new SizeTracker(new ChunkCallback(10, this));
    }

    /**
     * Returns false for an unknown key. Otherwise it stores the new size and shifts every other
     * entry at or after this entry's offset by the size difference. Growing the size-6 chunk above
     * to 8 moves offset 10 to 12. A shift that would make an offset negative is skipped.
     */
    public final boolean updateOffset(int i, int i2) {
        HashTable hashTable = this.offsetMap;
        OffsetEntry offsetEntry = (OffsetEntry) hashTable.get(i);
        if (offsetEntry == null) {
            return false;
        }
        int i3 = offsetEntry.offset;
        int i4 = i2 - offsetEntry.size;
        offsetEntry.size = i2;
        if (i4 != 0) {
            Object[] objArr = hashTable.values;
            long[] jArr = hashTable.metadata;
            int length = jArr.length - 2;
            if (length >= 0) {
                int i5 = 0;
                while (true) {
                    long j = jArr[i5];
                    // Each long holds eight slot bytes. A byte below 128 marks a filled slot,
                    // whose value sits at index group * 8 + byte.
                    if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                        // The last group scanned, where i5 equals length, covers seven slots
                        // instead of eight.
                        int i6 = 8 - ((~(i5 - length)) >>> 31);
                        for (int i7 = 0; i7 < i6; i7++) {
                            if ((255 & j) < 128) {
                                OffsetEntry offsetEntry2 = (OffsetEntry) objArr[(i5 << 3) + i7];
                                if (offsetEntry2.offset >= i3 && offsetEntry2 != offsetEntry) {
                                    int i8 = offsetEntry2.offset + i4;
                                    if (i8 >= 0) {
                                        offsetEntry2.offset = i8;
                                    }
                                }
                            }
                            j >>= 8;
                        }
                        if (i6 != 8) {
                            break;
                        }
                    }
                    if (i5 == length) {
                        break;
                    }
                    i5++;
                }
            }
        }
        return true;
    }
}
