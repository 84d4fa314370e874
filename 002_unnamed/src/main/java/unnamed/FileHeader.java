/*
 * Fixed 24-byte file header of two ints followed by two longs, written and read in the same order
 * with DataOutputStream and DataInputStream. Value equality covers all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int major;
    public final int minor;
    public final long timestamp;
    public final long size;

    public FileHeader(int major, int minor, long timestamp, long size) {
        this.major = major;
        this.minor = minor;
        this.timestamp = timestamp;
        this.size = size;
    }

    public final void write(File outputFile) throws IOException {
        // The file is deleted before writing and the delete result is ignored, so a missing file
        // is not an error.
        outputFile.delete();
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(outputFile))) {
            dos.writeInt(major);
            dos.writeInt(minor);
            dos.writeLong(timestamp);
            dos.writeLong(size);
        }
    }

    /**
     * Arguments are evaluated left to right, so the reads follow the write order; a file shorter
     * than 24 bytes ends in an EOFException.
     */
    public static FileHeader read(File inputFile) throws IOException {
        try(DataInputStream dis = new DataInputStream(new FileInputStream(inputFile))){
            return new FileHeader(dis.readInt(), dis.readInt(), dis.readLong(), dis.readLong());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || !(other instanceof FileHeader))
            return false;

        FileHeader o = (FileHeader) other;
        if (minor != o.minor)
            return false;
        if (timestamp != o.timestamp)
            return false;
        if (major != o.major)
            return false;

        return (size == o.size);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers give equal hashes.
        return Objects.hash(minor, timestamp, major, size);
    }
}
