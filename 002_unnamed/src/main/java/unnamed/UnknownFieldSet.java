/*
 * Keeps protobuf-style fields as parallel tag and value arrays, where each tag packs a field
 * number above a three-bit wire type. addField appends through ensureCapacity, which grows both
 * arrays together, and only works while the set is mutable. getSerializedSize walks the same
 * arrays to add up encoded bytes, recursing into nested sets for groups, and caches the total in
 * memoizedSize. writeTo emits the fields in stored order through the output's encoder. equals and
 * hashCode look only at the first count entries, so spare capacity never affects them.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {

   /**
    * Shared empty set with zero-length arrays; because it is not mutable, addField never changes
    * it.
    */
   public static final UnknownFieldSet DEFAULT_INSTANCE =
       new UnknownFieldSet(
           /* count= */ 0,                 // No fields, so count = 0
           /* tags= */ new int[0],         // No tags, so an empty array
           /* values= */ new Object[0],    // No values, so an empty array
           /* isMutable= */ false);        // Not a mutable object


   public int count;                      // Only the first 'count' elements of 'tags' and 'values' are used.
   public int[] tags;                     // Tags of the stored fields: field number << 3 | wire type
   public Object[] values;                // List of field values
   public int memoizedSize = -1;          // Caching the size of the serialized form of this field set
   public boolean mutable;                // Flag indicating if modifications are allowed

   public UnknownFieldSet(int fieldCount, int[] fieldTags, Object[] fieldValues, boolean isMutable) {
      this.count = fieldCount;
      this.tags = fieldTags;
      this.values = fieldValues;
      this.mutable = isMutable;
      int constant = -2 - -1755050326;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if ((obj == null) || !(obj instanceof UnknownFieldSet)) {
         return false;
      }
      UnknownFieldSet other = (UnknownFieldSet) obj;
      if (count != other.count) {
         return false;
      }
      int[] tags = this.tags;
      int[] otherTags = other.tags;
      // Tags are compared before values, and only indices below count, so unused slots never
      // matter; values are compared with equals and must be non-null in that range.
      for (int i = 0; i < count; i++) {
         if (tags[i] != otherTags[i]) {
            return false;
         }
      }
      Object[] values = this.values;
      Object[] otherValues = other.values;
      for (int i = 0; i < count; i++) {
         if (!values[i].equals(otherValues[i])) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Mixes in count, then a 17/31 hash of the tags, then a 17/31 hash of the values, so sets
      // that are equal under equals give the same result.
      int hashCode = 17;
      hashCode = (31 * hashCode) + count;
      int[] tags = this.tags;
      int tagsHashCode = 17;
      for (int i = 0; i < count; i++) {
         tagsHashCode = (31 * tagsHashCode) + tags[i];
      }
      hashCode = (31 * hashCode) + tagsHashCode;
      Object[] values = this.values;
      int valuesHashCode = 17;
      for (int i = 0; i < count; i++) {
         valuesHashCode = (31 * valuesHashCode) + values[i].hashCode();
      }
      hashCode = (31 * hashCode) + valuesHashCode;
      return hashCode;
   }

   public final int getSerializedSize() {
      // -1 means not yet computed; once the total is stored it is returned without reading the
      // fields again.
      int memoized = memoizedSize;
      if (memoized != -1) {
         return memoized;
      }

      int size = 0;
      for (int i = 0; i < count; i++) {
         int tag = tags[i];
         // Tag length is (352 - 9 * leading zeros of fieldNumber << 3) >>> 6: field 1 gives 8 with
         // 28 zeros, 100 >>> 6 = 1 byte; field 16 gives 128 with 24 zeros, 136 >>> 6 = 2 bytes.
         int fieldNumber = tag >>> 3;
         // varint size of the field's tag
         int tagSize = 352 - Integer.numberOfLeadingZeros(fieldNumber << 3) * 9 >>> 6;
         // wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 group, 5 fixed32
         switch (tag & 7) {
         case 0:
            // Varint value length uses the same formula over 64 bits: 0 has 64 zeros, 64 >>> 6 = 1
            // byte; 300 has 55 zeros, 145 >>> 6 = 2 bytes; a negative value has no leading zeros
            // and takes 640 >>> 6 = 10 bytes.
            size += tagSize + (640 - Long.numberOfLeadingZeros((Long) values[i]) * 9 >>> 6);
            break;
         case 5:
            size += tagSize + 4;
            break;
         case 1:
            size += tagSize + 8;
            break;
         case 2: {
            ByteString3 bytes = (ByteString3) values[i];
            int length = bytes.size();
            // Length-delimited fields take a length prefix sized by BitMath.scaledBitLength, then
            // the bytes themselves.
            size += tagSize + ((BitMath.scaledBitLength(length, 9, 352) >>> 6) + length);
            break;
         }
         case 3:
            // A group writes its tag twice, as start and end marker, around the nested set's own
            // size.
            size += tagSize * 2 + ((UnknownFieldSet) values[i]).getSerializedSize();
            break;
         default:
            throw new IllegalStateException(new WireTypeException());
         }
      }
      memoizedSize = size;
      return size;
   }


   /** Serializes the set and writes it to {@code output}. */
   public final void writeTo(ResultDispatcher output) {
      if (count == 0) {
         return;
      }
      for (int i = 0; i < count; i++) {
         int tag = tags[i];
         Object value = values[i];
         int fieldNumber = tag >>> 3;
         // Each case must agree with getSerializedSize; wire type 0 values are read as Long, 5 as
         // Integer, 1 as Long, 2 as ByteString3 and 3 as a nested UnknownFieldSet.
         switch (tag & 7) {
         case 0:
            ((OutputEncoder) output.encoder).writeInt64(fieldNumber, (Long) value);
            break;
         case 5:
            ((OutputEncoder) output.encoder).writeFixed32(fieldNumber, (Integer) value);
            break;
         case 1:
            ((OutputEncoder) output.encoder).writeFixed64(fieldNumber, (Long) value);
            break;
         case 2:
            ((OutputEncoder) output.encoder).writeBytes(fieldNumber, (ByteString3) value);
            break;
         case 3:
            // group: start tag, nested fields, end tag
            ((OutputEncoder) output.encoder).writeTag(fieldNumber, 3);
            ((UnknownFieldSet) value).writeTo(output);
            ((OutputEncoder) output.encoder).writeTag(fieldNumber, 4);
            break;
         default:
            // Wire types 4, 6 and 7 are not stored values here; a WireTypeException goes to
            // Errors.rethrow and the rest of the set is not written.
            Errors.rethrow(new WireTypeException());
            return;
         }
      }
   }


   /** Adds a field to the set. */
   public final void addField(int tag, Object value) {
      // An immutable set hands off to Errors.fail and keeps its fields unchanged.
      if (!mutable) {
         Errors.fail();
         return;
      }
      // Room is made before writing so tags[count] and values[count] exist; count moves only after
      // both slots are filled.
      ensureCapacity(count+1);
      tags[count] = tag;
      values[count] = value;
      ++count;
   }

   public final void ensureCapacity(int newMinCapacity) {
      if (newMinCapacity <= tags.length) {
         return;
      }
      // Growth is by half of count when that is enough, else to the exact request, never below 8:
      // count 10 needing 11 grows to 15; an empty set needing 1 grows to 8.
      int newCapacity = count + (count >> 1);
      if (newCapacity >= newMinCapacity) {
         newMinCapacity = newCapacity;
      }
      if (newMinCapacity < 8) {
         newMinCapacity = 8;
      }
      // Both arrays get the same new length so index i still pairs a tag with its value.
      tags = Arrays.copyOf(tags, newMinCapacity);
      values = Arrays.copyOf(values, newMinCapacity);
   }

}
