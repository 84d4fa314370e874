/*
 * A ByteSequenceBase backed directly by a byte array: size is the array length and offset is
 * always 0. equals first compares sizes against any ByteSequenceBase, lets other kinds decide for
 * themselves, and for two array-backed sequences compares cached hashes before checking bytes one
 * by one.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public class ByteArrayBytes extends ByteSequenceBase {
   public final byte[] bytes;
    public ByteArrayBytes(byte[] bytes2) {
        // equals reads a hash of 0 as not yet known, so a fresh object never fails the hash
        // shortcut.
        this.hash = 0;
      Objects.requireNonNull(bytes2);
      this.bytes = bytes2;
   }

    @Override
    public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ByteSequenceBase)) {
         return false;
      } else if (this.size() != ((ByteSequenceBase)other).size()) {
         return false;
      } else if (this.size() == 0) {
         // Two empty sequences are equal whatever their kind.
         return true;
      } else if (!(other instanceof ByteArrayBytes)) {
         // Another ByteSequenceBase type makes the decision itself, with this object as the
         // argument.
         return other.equals(this);
      } else {
         ByteArrayBytes that = (ByteArrayBytes)other;
         int thisHash = this.hash;
         int thatHash = that.hash;
         // Two known hashes that differ prove the contents differ, so no bytes need to be read.
         if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
            return false;
         } else {
            int length = this.size();
            if (length > that.size()) {
               Errors.checkBounds(length, this.size());
               return false;
            } else if (length > that.size()) {
               Failures.fail(Messages.printf(length, that.size(), "Ran off end of other: 0, ", ", "));
               return false;
            } else {
               byte[] thatBytes = that.bytes;
               int thatIndex = that.offset();
               int end = this.offset() + length;

               // Walks both arrays from their offsets in step: thatIndex advances in the loop
               // header and thisIndex in the body.
               for(int thisIndex = this.offset(); thisIndex < end; ++thatIndex) {
                  if (this.bytes[thisIndex] != thatBytes[thatIndex]) {
                     return false;
                  }

                  ++thisIndex;
               }

               return true;
            }
         }
      }
   }

    @Override
    public final Iterator iterator() {
      return new MultiTypeIterator(this);
   }

    @Override
    public int size() {
      return this.bytes.length;
   }

    public byte byteAt(int index) {
      return this.bytes[index];
   }

    @Override
    public byte getByte(int index) {
      return this.bytes[index];
   }

    public int offset() {
      return 0;
   }

    /**
     * Copies the first size bytes of the array into the start of the target.
     */
    @Override
    public void copyTo(byte[] bytes2, int size) {
      System.arraycopy(this.bytes, 0, bytes2, 0, size);
   }
}
