/*
 * Reads FlatBuffers-style tables from a ByteBuffer, pointing a NodeView at the i-th table of the
 * vector found through vtable offset 6.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlatBufferReader extends NodeTable {
    public final void readVector(NodeView nodeView, int i) {
        int offset = offset(6);
        // A zero offset means the field is absent, and nodeView is then left unchanged.
        if (offset != 0) {
            int i2 = offset + this.position;
            int i3 = ((ByteBuffer) this.buffer).getInt(i2);
            // This follows the relative offset to the vector and skips its 4-byte length. Element
            // i lies 4*i bytes further on, so i = 2 is at i4 + 8, and it holds a relative offset
            // to its table.
            int i4 = i2 + i3 + 4;
            int i5 = i4 + (i << 2);
            int i6 = i5 + ((ByteBuffer) this.buffer).getInt(i5);
            ByteBuffer byteBuffer = (ByteBuffer) this.buffer;
            nodeView.buffer = byteBuffer;
            if (byteBuffer != null) {
                nodeView.start = i6;
                // The table's first int is a signed distance back to its vtable, whose first short
                // becomes size.
                int i8 = i6 - byteBuffer.getInt(i6);
                nodeView.vtable = i8;
                nodeView.size = ((ByteBuffer) nodeView.buffer).getShort(i8);
                return;
            }
            nodeView.start = 0;
            nodeView.vtable = 0;
            nodeView.size = 0;
        }
    }
}
