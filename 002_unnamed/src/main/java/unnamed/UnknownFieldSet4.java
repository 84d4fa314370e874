/*
 * Keeps fields of protocol-buffer wire data in two parallel arrays, tags and values, where the
 * first count slots are live and the rest is spare capacity. A tag holds the wire type in its low
 * three bits and the field number above them, so tag 26 is field 3, type 2. storeField appends,
 * getSerializedSize sizes the entries and writeTo emits them in stored order, recursing into
 * nested sets for groups.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet4 {

   public static final UnknownFieldSet4 DEFAULT_INSTANCE = new UnknownFieldSet4(0, new int[0], new Object[0], false);

   /**
    * -1 marks the size as not computed; once getSerializedSize stores a value, later calls return
    * it directly.
    */
   public int memoizedSerializedSize = -1;

   public int count;

   public boolean mutable;

   public int[] tags;

   public Object[] values;

   public UnknownFieldSet4(int i, int[] iArr, Object[] objArr, boolean z) {
      this.count = i;
      this.tags = iArr;
      this.values = objArr;
      this.mutable = z;
   }

   public static UnknownFieldSet4 newInstance() {
      return new UnknownFieldSet4(0, new int[8], new Object[8], true);
   }

   /**
    * Two sets are equal only when they hold the same count and, slot by slot in the same order,
    * equal tags and equal values; spare capacity is ignored.
    */
   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null || !(obj instanceof UnknownFieldSet4)) {
         return false;
      }
      UnknownFieldSet4 other = (UnknownFieldSet4) obj;
      int i2 = this.count;
      if (i2 != other.count) {
         return false;
      }
      int[] iArr = this.tags;
      int[] iArr2 = other.tags;
      int i3 = 0;
      while (true) {
         if (i3 >= i2) {
            Object[] objArr = this.values;
            Object[] objArr2 = other.values;
            int i4 = this.count;
            for (int i5 = 0; i5 < i4; i5++) {
               if (!objArr[i5].equals(objArr2[i5])) {
                  return false;
               }
            }
            return true;
         } else if (iArr[i3] != iArr2[i3]) {
            return false;
         } else {
            i3++;
         }
      }
   }

   /**
    * Uses only the first count slots, like equals, so sets that differ only in spare capacity hash
    * alike.
    */
   @Override
   public final int hashCode() {
      int i = this.count + 527;
      int[] iArr = this.tags;
      int i2 = 17;
      for (int i3 = 0; i3 < this.count; i3++) {
         i2 = (i2 * 31) + iArr[i3];
      }
      int i4 = ((i * 31) + i2) * 31;
      Object[] objArr = this.values;
      int i5 = 17;
      for (int i6 = 0; i6 < this.count; i6++) {
         i5 = (i5 * 31) + objArr[i6].hashCode();
      }
      return i4 + i5;
   }

   public final void ensureCapacity(int i) {
      int[] iArr = this.tags;
      if (i > iArr.length) {
         int i2 = this.count;
         // Grows to the larger of the request and one and a half times count, never below 8. With
         // count 8 and a request of 9 the arrays become 12 long, and an empty set asking for 1
         // gets 8.
         int i3 = (i2 / 2) + i2;
         if (i3 >= i) {
            i = i3;
         }
         if (i < 8) {
            i = 8;
         }
         this.tags = Arrays.copyOf(iArr, i);
         this.values = Arrays.copyOf(this.values, i);
      }
   }

   public final int getSerializedSize() {
      int i2 = this.memoizedSerializedSize;
      if (i2 != -1) {
         return i2;
      }
      int i3 = 0;
      for (int i4 = 0; i4 < this.count; i4++) {
         int i5 = this.tags[i4];
         int i6 = i5 >>> 3;
         switch (i5 & 7) {
            case 0:
               long longValue = ((Long) this.values[i4]).longValue();
               int tagSize = ByteOutput.uint32Size(i6 << 3);
               i3 = ByteOutput.uint64Size(longValue) + tagSize + i3;
               break;
            case 1:
               ((Long) this.values[i4]).getClass();
               // Fixed 64-bit values always take 8 bytes after the tag; the getClass call only
               // checks that the value is a Long.
               i3 = ByteOutput.uint32Size(i6 << 3) + 8 + i3;
               break;
            case 2:
               ArrayAccessor l = (ArrayAccessor) this.values[i4];
               int tagSize2 = ByteOutput.uint32Size(i6 << 3);
               int i8 = l.size();
               i3 = SizeComputer.addDelimitedSize(i8, i8, tagSize2, i3);
               break;
            case 3:
               // A group is framed by a start tag and an end tag of equal size, hence the
               // doubling, plus the nested set's own size.
               int groupTagSize = ByteOutput.uint32Size(i6 << 3) << 1;
               i3 = ((UnknownFieldSet4) this.values[i4]).getSerializedSize() + groupTagSize + i3;
               break;
            case 4:
            default:
               // Wire type 4 and the unassigned types 6 and 7 are not valid stored entries and
               // fail here.
               throw new IllegalStateException(new InvalidWireTypeException());
            case 5:
               ((Integer) this.values[i4]).getClass();
               i3 = ByteOutput.uint32Size(i6 << 3) + 4 + i3;
               break;
         }
      }
      this.memoizedSerializedSize = i3;
      return i3;
   }

   public final void writeTo(ResultDispatcher writer) {
      if (this.count != 0) {
         for (int i = 0; i < this.count; i++) {
            int i2 = this.tags[i];
            Object obj = this.values[i];
            int i3 = i2 >>> 3;
            switch (i2 & 7) {
               case 0:
                  ((ByteOutput) writer.output).writeUInt64(i3, ((Long) obj).longValue());
                  break;
               case 1:
                  ((ByteOutput) writer.output).writeFixed64(i3, ((Long) obj).longValue());
                  break;
               case 2:
                  ((ByteOutput) writer.output).writeBytes(i3, (ArrayAccessor) obj);
                  break;
               case 3:
                  ((ByteOutput) writer.output).writeTag(i3, 3);
                  ((UnknownFieldSet4) obj).writeTo(writer);
                  ((ByteOutput) writer.output).writeTag(i3, 4);
                  break;
               case 4:
               default:
                  Errors.throwUnchecked(new InvalidWireTypeException());
                  return;
               case 5:
                  ((ByteOutput) writer.output).writeFixed32(i3, ((Integer) obj).intValue());
                  break;
            }
         }
      }
   }

   /**
    * Appends without checking for an existing tag, so a repeated field keeps every occurrence in
    * arrival order.
    */
   public final void storeField(int i, Object obj) {
      if (this.mutable) {
         ensureCapacity(this.count + 1);
         int[] iArr = this.tags;
         int i2 = this.count;
         iArr[i2] = i;
         this.values[i2] = obj;
         this.count = i2 + 1;
         return;
      }
      Errors.throwUnsupported();
   }
}
