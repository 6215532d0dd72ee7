/*
 * A buffer table whose getMember resolves element index of the vector in field slot 8 into a
 * Schema sharing the same ByteBuffer. It returns null when the field is absent and does not check
 * index against the vector's length.
 */
package app.schema;

import java.nio.ByteBuffer;

import tables.BufferTable;

public final class Sequence extends BufferTable {
    public final Schema getMember(int index) {
        Schema member = new Schema();
        int offset = fieldOffset(8);
        if (offset == 0) {
            return null;
        }
        int tablePosition = indirect(index * 4 + vector(offset));
        ByteBuffer byteBuffer = this.buffer;
        member.position = tablePosition;
        member.buffer = byteBuffer;
        int vtableStart = tablePosition - byteBuffer.getInt(tablePosition);
        member.vtableStart = vtableStart;
        member.vtableSize = member.buffer.getShort(vtableStart);
        return member;
    }
}
