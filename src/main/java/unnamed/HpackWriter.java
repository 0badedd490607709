/*
 * Encodes HTTP/2 header lists in HPACK form into an okio Buffer while keeping its own dynamic
 * table in step with the peer's decoder. writeHeaders first emits any pending table-size update,
 * then for each header looks for a full or name-only match in the static table and then the
 * dynamic table, falling back to literals. insertEntry and evictEntries keep the table within
 * maxTableSize, writeString chooses Huffman or raw bytes per string, and writeInteger writes
 * HPACK's prefixed variable-length integers. Calls must stay in order on one instance, since every
 * header written changes the table the next one is matched against.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Hpack;

public final class HpackWriter {
    public final Buffer out;
    /**
     * When set, writeHeaders emits size updates before the next header block and then clears it.
     */
    public boolean tableSizeChanged;
    /**
     * Smallest size recorded since the last update; Integer.MAX_VALUE means no lower size is
     * pending.
     */
    public int smallestTableSize;
    public int maxTableSize;
    /**
     * Entries fill the array from the end backwards: the newest sits at nextHeaderIndex + 1 and
     * the oldest in the last slot.
     */
    public Header[] dynamicTable;
    public int dynamicTableCount;
    /**
     * Slot the next insert will use; live entries occupy exactly nextHeaderIndex + 1 through
     * length - 1.
     */
    public int nextHeaderIndex;
    /**
     * Sum of hpackSize over live entries, compared against maxTableSize.
     */
    public int dynamicTableByteCount;

    public HpackWriter(Buffer out) {
        this.tableSizeChanged = false;
        this.smallestTableSize = Integer.MAX_VALUE;
        this.maxTableSize = 4096;
        this.dynamicTable = new Header[8];
        this.nextHeaderIndex = this.dynamicTable.length - 1;
        this.out = out;
    }

    /**
     * Removes oldest entries, walking from the array's end, until at least bytesNeeded bytes are
     * freed or the table is empty, then slides survivors toward the end and nulls the vacated
     * slots. With entries of 40, 50 and 60 bytes from the oldest and bytesNeeded 70, the 40 and 50
     * byte entries go and 90 bytes are freed.
     */
    public final void evictEntries(int bytesNeeded) {
        int evicted = 0;
        if (bytesNeeded > 0) {
            for (int j = this.dynamicTable.length - 1; j >= this.nextHeaderIndex && bytesNeeded > 0; ++evicted, --this.dynamicTableCount, --j) {
                Header entry = this.dynamicTable[j];
                entry.getClass();
                bytesNeeded -= entry.hpackSize;
                this.dynamicTableByteCount -= this.dynamicTable[j].hpackSize;
            }
            // Uses dynamicTableCount after the loop lowered it, so only surviving entries move.
            System.arraycopy(this.dynamicTable, this.nextHeaderIndex + 1, this.dynamicTable, this.nextHeaderIndex + 1 + evicted, this.dynamicTableCount);
            Arrays.fill(this.dynamicTable, this.nextHeaderIndex + 1, this.nextHeaderIndex + 1 + evicted, null);
            this.nextHeaderIndex += evicted;
        }
    }

    public final void insertEntry(Header entry) {
        int entrySize = entry.hpackSize;
        // An entry larger than the whole table empties it and is itself not stored.
        if (entrySize > this.maxTableSize) {
            Arrays.fill(this.dynamicTable, 0, this.dynamicTable.length, null);
            this.nextHeaderIndex = this.dynamicTable.length - 1;
            this.dynamicTableCount = 0;
            this.dynamicTableByteCount = 0;
            return;
        }
        // For example, 4000 bytes in use, a 200 byte entry and a 4096 limit call for evicting at
        // least 104 bytes; a zero or negative result evicts nothing.
        int bytesToEvict = this.dynamicTableByteCount + entrySize - this.maxTableSize;
        this.evictEntries(bytesToEvict);
        // When the array is full, doubling it and copying the old contents into the upper half
        // keeps positions relative to the end, so indexes counted from nextHeaderIndex stay valid.
        if (this.dynamicTableCount + 1 > this.dynamicTable.length) {
            Header[] newArray = new Header[this.dynamicTable.length * 2];
            System.arraycopy(this.dynamicTable, 0, newArray, this.dynamicTable.length, this.dynamicTable.length);
            this.nextHeaderIndex = this.dynamicTable.length - 1;
            this.dynamicTable = newArray;
        }
        int currentIndex = this.nextHeaderIndex--;
        this.dynamicTable[currentIndex] = entry;
        ++this.dynamicTableCount;
        this.dynamicTableByteCount += entrySize;
    }

    public final void writeString(ByteString value) {
        int length;
        value.getClass();
        int huffmanLength = 0;
        for (int i = 0; i < value.size(); ++i) {
            byte currentByte = value.getByte(i);
            huffmanLength += HuffmanTable.CODE_BIT_COUNTS[currentByte & 255];
        }
        // Huffman length rounded up to whole bytes; for 10 input bytes whose codes total 61 bits,
        // (61 + 7) >> 3 = 8 is below 10, so Huffman wins. If it saves nothing, raw bytes go out
        // with the length's high bit clear.
        long encodingLength = (huffmanLength + 7) >> 3;
        Buffer buffer = this.out;
        if (encodingLength >= (long) value.size()) {
            this.writeInteger(value.size(), 127, 0);
            buffer.write(value);
            return;
        }
        Buffer copyBuffer = new Buffer();
        long accumulator = 0L;
        int bitCount = 0;
        int index = 0;
        while (index < value.size()) {
            byte currentByte = value.getByte(index);
            length = currentByte & 255;
            int code = HuffmanTable.CODES[length];
            int codeLength = HuffmanTable.CODE_BIT_COUNTS[length];
            accumulator <<= codeLength;
            accumulator |= code;
            bitCount += codeLength;
            // Codes are packed into a long and each complete byte is taken from the top of the
            // pending bits, so at most 7 bits stay pending between symbols.
            while (bitCount >= 8) {
                bitCount -= 8;
                copyBuffer.writeByte((int) (accumulator >> bitCount));
            }
            ++index;
        }
        if (bitCount > 0) {
            // The last partial byte is padded with 1 bits: with 3 bits pending, they shift left by
            // 5 and 255 >>> 3 = 31 fills the low 5 bits.
            copyBuffer.writeByte((int) (accumulator << 8 - bitCount | 255L >>> bitCount));
        }
        ByteString encoded = copyBuffer.readByteString();
        // Flag 128 marks the length prefix as Huffman-coded.
        this.writeInteger(encoded.size(), 127, 128);
        buffer.write(encoded);
    }

    public final void writeHeaders(ArrayList list) {
        // If the size dropped below the current one since the last block, the smaller value is
        // sent first and then the current size, so the peer evicts down to the minimum before
        // growing back.
        if (this.tableSizeChanged) {
            if (this.smallestTableSize < this.maxTableSize) {
                this.writeInteger(this.smallestTableSize, 31, 32);
            }
            this.tableSizeChanged = false;
            this.smallestTableSize = Integer.MAX_VALUE;
            this.writeInteger(this.maxTableSize, 31, 32);
        }
        int listSize = list.size();
        for (int i = 0; i < listSize; ++i) {
            Header field = (Header)list.get(i);
            // Names are matched and stored in lowercase form.
            ByteString lowercaseName = field.name.toAsciiLowercase();
            ByteString value = field.value;
            int staticIndex = -1;
            int dynamicIndex = -1;
            Integer staticNameIndex = (Integer) Hpack.INSTANCE.getNAME_TO_FIRST_INDEX().get(lowercaseName);
            if (staticNameIndex != null) {
                int index = staticNameIndex;
                // Converts the zero-based table position to HPACK's one-based index.
                staticNameIndex = index + 1;
                // For static indexes 2 to 7 the entry and the one after it are checked for an
                // exact value match; outside that range a static hit only supplies a name index.
                if (2 <= staticNameIndex && staticNameIndex < 8) {
                    Header[] standardHeaders = Hpack.INSTANCE.getSTATIC_HEADER_TABLE();
                    if (Intrinsics.areEqual(standardHeaders[index].value, value)) {
                        dynamicIndex = staticNameIndex;
                    } else {
                        Header[] standardHeaders2 = Hpack.INSTANCE.getSTATIC_HEADER_TABLE();
                        if (Intrinsics.areEqual(standardHeaders2[staticNameIndex].value, value)) {
                            dynamicIndex = index + 2;
                            staticIndex = staticNameIndex;
                        } else {
                            dynamicIndex = -1;
                            staticIndex = staticNameIndex;
                        }
                    }
                } else {
                    dynamicIndex = -1;
                    staticIndex = staticNameIndex;
                }
            }
            // Without a full match, the dynamic table is scanned newest to oldest; an exact match
            // ends the scan, and a name-only match is kept only when no static name index was
            // found.
            if (dynamicIndex == -1) {
                for (int j = this.nextHeaderIndex + 1; j < this.dynamicTable.length; ++j) {
                    Header entry = this.dynamicTable[j];
                    entry.getClass();
                    if (Intrinsics.areEqual(entry.name, lowercaseName)) {
                        Header entry2 = this.dynamicTable[j];
                        entry2.getClass();
                        if (Intrinsics.areEqual(entry2.value, value)) {
                            // Dynamic indexes follow the static table, so the newest entry at j =
                            // nextHeaderIndex + 1 gets static length + 1.
                            dynamicIndex = j - this.nextHeaderIndex + Hpack.INSTANCE.getSTATIC_HEADER_TABLE().length;
                            break;
                        }
                        if (staticIndex == -1) {
                            staticIndex = j - this.nextHeaderIndex + Hpack.INSTANCE.getSTATIC_HEADER_TABLE().length;
                        }
                    }
                }
            }
            if (dynamicIndex != -1) {
                // Indexed representation: high bit set with a 7-bit prefix.
                this.writeInteger(dynamicIndex, 127, 128);
                continue;
            }
            if (staticIndex == -1) {
                // 64 starts a literal with incremental indexing and a new name; name and value
                // follow and the header joins the table.
                this.out.writeByte(64);
                this.writeString(lowercaseName);
                this.writeString(value);
                this.insertEntry(field);
                continue;
            }
            // Pseudo-headers other than :authority are written as literals without indexing, with
            // a 4-bit prefix, and are not added to the table.
            if (lowercaseName.startsWith(Header.PSEUDO_PREFIX) && !Intrinsics.areEqual(Header.TARGET_AUTHORITY, lowercaseName)) {
                this.writeInteger(staticIndex, 15, 0);
                this.writeString(value);
                continue;
            }
            // Literal with incremental indexing and an indexed name: 6-bit prefix, flag 64.
            this.writeInteger(staticIndex, 63, 64);
            this.writeString(value);
            this.insertEntry(field);
        }
    }

    /**
     * Value 10 with prefix 31 and flag 32 becomes the single byte 42; value 1337 with prefix 31
     * writes 31, then 1306 in 7-bit groups low first: 154 (26 with the continuation bit) and 10.
     */
    public final void writeInteger(int value, int prefixMask, int bits) {
        Buffer buffer = this.out;
        if (value < prefixMask) {
            buffer.writeByte(value | bits);
            return;
        }
        buffer.writeByte(bits | prefixMask);
        for (value -= prefixMask; value >= 128; value >>>= 7) {
            this.out.writeByte(value & 127 | 128);
        }
        this.out.writeByte(value);
    }
}
