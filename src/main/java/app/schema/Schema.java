/*
 * Reads nested tables from a byte buffer through the offset helpers of BufferTable. Each getter
 * looks up a field slot with fieldOffset and returns null when it is 0, meaning the field is
 * absent. Otherwise it follows the stored offset with indirect to the child table's position, then
 * sets the child's vtable start and size from the bytes there. The child shares this table's
 * ByteBuffer.
 */
package app.schema;

import java.nio.ByteBuffer;

import tables.BufferTable;

public final class Schema extends BufferTable {
    public Schema getRoot() {
        Schema root = new Schema();
        int offset = fieldOffset(4);
        if (offset == 0) {
            return null;
        }
        int tablePosition = indirect(offset + this.position);
        ByteBuffer byteBuffer = this.buffer;
        root.position = tablePosition;
        root.buffer = byteBuffer;
        // The vtable start is the table position minus the int stored at it. Example: a table at
        // 200 holding 16 has its vtable at 184, and vtableSize is the short read there.
        int vtableStart = tablePosition - byteBuffer.getInt(tablePosition);
        root.vtableStart = vtableStart;
        root.vtableSize = root.buffer.getShort(vtableStart);
        return root;
    }

    public Sequence getGroup(int index) {
        Sequence group = new Sequence();
        int offset = fieldOffset(18);
        if (offset == 0) {
            return null;
        }
        // Each vector element is a 4-byte offset, so element 3 sits 12 bytes past the vector
        // start. index is not checked against the vector length.
        int tablePosition = indirect(index * 4 + vector(offset));
        ByteBuffer byteBuffer = this.buffer;
        group.position = tablePosition;
        group.buffer = byteBuffer;
        int vtableStart = tablePosition - byteBuffer.getInt(tablePosition);
        group.vtableStart = vtableStart;
        group.vtableSize = group.buffer.getShort(vtableStart);
        return group;
    }

    public Schema getEntry(int index) {
        Schema entry = new Schema();
        // Reads the same slot as getRoot, but treats it as a vector of tables rather than a single
        // table.
        int offset = fieldOffset(4);
        if (offset == 0) {
            return null;
        }
        int tablePosition = indirect(index * 4 + vector(offset));
        ByteBuffer byteBuffer = this.buffer;
        entry.position = tablePosition;
        entry.buffer = byteBuffer;
        int vtableStart = tablePosition - byteBuffer.getInt(tablePosition);
        entry.vtableStart = vtableStart;
        entry.vtableSize = entry.buffer.getShort(vtableStart);
        return entry;
    }
}
