/*
 * Indexes an ordered list of chunks by key, recording for each chunk its list position, its start
 * offset and its size. A chunk's offset is the running total of the sizes before it. updateOffset
 * changes one chunk's size and shifts every other chunk at or after its offset by the size
 * difference, so offsets stay contiguous. The shift walks the OffsetMap's metadata and value
 * arrays directly rather than going through lookups.
 */
package unnamed;

import java.util.ArrayList;

public final class ChunkOffsetIndex {
    public final ArrayList chunks;
    public final ArrayList entries;
    public int lastIndex;
    public final OffsetMap offsetMap;
    public final int startIndex;
    public final SizeTracker sizeTracker;

    public ChunkOffsetIndex(int startIndex, ArrayList chunks) {
        this.chunks = chunks;
        this.startIndex = startIndex;
        // The chunks list is already stored when this check runs; a negative start index is passed
        // to Check.fail.
        if (startIndex < 0) {
            Check.fail("Invalid start index");
        }
        this.entries = new ArrayList();
        OffsetMap offsets = new OffsetMap();
        int count = this.chunks.size();
        int offset = 0;
        // Offsets accumulate in list order: sizes 4, 6 and 3 give offsets 0, 4 and 10.
        for (int index = 0; index < count; index++) {
            ChunkInfo chunk = (ChunkInfo) this.chunks.get(index);
            int chunkSize = chunk.size;
            offsets.put(chunk.key, new OffsetEntry(index, offset, chunkSize));
            offset += chunkSize;
        }
        this.offsetMap = offsets;
        this.sizeTracker = new SizeTracker(new ChunkCallback(10, this));
    }

    /**
     * Returns false for an unknown key and changes nothing. Otherwise it stores the new size and,
     * when the size changed, shifts the others.
     */
    public final boolean updateOffset(int key, int newSize) {
        HashTable hashTable = this.offsetMap;
        OffsetEntry offsetEntry = (OffsetEntry) hashTable.get(key);
        if (offsetEntry == null) {
            return false;
        }
        int offset = offsetEntry.offset;
        int delta = newSize - offsetEntry.size;
        offsetEntry.size = newSize;
        // A zero delta skips the table walk, because no other offset moves.
        if (delta != 0) {
            Object[] values = hashTable.values;
            long[] metadata = hashTable.metadata;
            int length = metadata.length - 2;
            if (length >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    // Groups that fail this mask test are skipped without visiting their slots.
                    if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                        // The last group scanned, where group equals length, covers seven slots
                        // instead of eight.
                        int slotCount = 8 - ((~(group - length)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // Only a metadata byte below 128 has its slot's value read. Each pass
                            // moves the next byte into the low position.
                            if ((255 & slots) < 128) {
                                OffsetEntry other = (OffsetEntry) values[(group << 3) + slot];
                                // With offsets 0, 4 and 10, resizing the chunk at 4 from 6 to 9
                                // gives delta 3, so 10 becomes 13 and 0 stays. A zero-size chunk
                                // sharing the changed offset is shifted as well.
                                if (other.offset >= offset && other != offsetEntry) {
                                    int shifted = other.offset + delta;
                                    // A shift that would go below zero is skipped, and that entry
                                    // keeps its old offset.
                                    if (shifted >= 0) {
                                        other.offset = shifted;
                                    }
                                }
                            }
                            slots >>= 8;
                        }
                        // A group with fewer than eight slots ends the walk.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    // The walk also stops after the group at index length.
                    if (group == length) {
                        break;
                    }
                    group++;
                }
            }
        }
        return true;
    }
}
