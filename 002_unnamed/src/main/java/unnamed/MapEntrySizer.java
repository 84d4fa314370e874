/*
 * Computes how many bytes one key/value map entry takes when it is written with the key as field 1
 * and the value as field 2. The constructor captures the key kind, value kind and extra value info
 * in an AdRequestTask. computeEntrySize reads the key kind from that object's configChanges field
 * and the value kind from its valueType field. It sizes each side by the kind's ordinal and then
 * adds both tag sizes. The key and value switches match except for how the boolean case sets its
 * size.
 */
package unnamed;

/**
 * Handles computing the encoded size of a map entry.
 *
 */
public final class MapEntrySizer {
  /**
   * Holds the key kind, value kind and extra info in the form computeEntrySize expects.
   */
  public final AdRequestTask entrySchema;

  public MapEntrySizer(KeyKind keyType, ValueKind valueType, ExtraInfo valueExtraInfo) {
    this.entrySchema = new AdRequestTask(keyType, valueType, valueExtraInfo, (byte) 5);
  }

  /** Returns the tagged size of the key (field 1) plus the tagged size of the value (field 2). */
  @SuppressWarnings("EnumOrdinal")
  public static int computeEntrySize(AdRequestTask entrySchema, Object key, Object value) {
    // The key kind is read from configChanges, and its ordinal drives the key switch below.
    KeyKind keyType = (KeyKind) entrySchema.configChanges;
    int runtimeState = RuntimeFlags.state;
    // Starts at 1 because the boolean value case only breaks out, so a boolean value counts as one
    // byte through this default.
    int valueSize = 1;
    int keyTagSize = CodedWriter.computeTagSize(1);
    FieldKind group = FieldKinds.GROUP;
    // A group is framed by a start tag and an end tag.
    if (keyType == group) {
      keyTagSize <<= 1;
    }
    int keySize;
    // The labelled blocks route the result: break keyDone keeps a size already set, break
    // fixed64Key falls to the 8-byte assignment, and a plain switch break falls to the
    // length-plus-prefix sum.
    keyDone: {
      fixed64Key: {
        int keyLength;
        int keyLengthPrefix;
        // Fixed-width kinds do not use the key's value, but each one's cast and getClass call
        // still throw on a null or wrong-typed key before a width of 4, 8 or 1 is used.
        switch (keyType.ordinal()) {
          case 0:
            {
              ((Double) key).getClass();
              break fixed64Key;
            }
          case 1:
            {
              ((Float) key).getClass();
              keySize = 4;
              break keyDone;
            }
          case 2:
            keySize = CodedWriter.computeVarint64Size((Long) key);
            break keyDone;
          case 3:
            keySize = CodedWriter.computeVarint64Size((Long) key);
            break keyDone;
          case 4:
            keySize = CodedWriter.computeVarint64Size(((Integer) key).intValue());
            break keyDone;
          case 5:
            {
              ((Long) key).getClass();
              break fixed64Key;
            }
          case 6:
            {
              ((Integer) key).getClass();
              keySize = 4;
              break keyDone;
            }
          case 7:
            {
              ((Boolean) key).getClass();
              keySize = 1;
              break keyDone;
            }
          case 8:
            {
              // The key may already be a ByteSequence; otherwise the string's encoded length is
              // computed. For example, a key whose encoded length is 3 gets a 1-byte varint
              // prefix, so keySize is 4.
              if (key instanceof ByteSequence) {
                keyLength = ((ByteSequence) key).size();
                keyLengthPrefix = CodedWriter.computeVarint32Size(keyLength);
                break;
              }
              String text = (String) key;
              keyLength = Utf8Codec.processor.encodedLength(text);
              keyLengthPrefix = CodedWriter.computeVarint32Size(keyLength);
              break;
            }
          case 9:
            // Ordinal 9 counts the nested message's size with no length prefix, while ordinal 10
            // below adds one.
            keySize = ((SerializableMessage) (MessageContract) key).serializedSize(null);
            break keyDone;
          case 10:
            if (key instanceof LazyMessageField) {
              ((Object) null).getClass();
              throw null;
            }
            keyLength = ((SerializableMessage) (MessageContract) key).serializedSize(null);
            keyLengthPrefix = CodedWriter.computeVarint32Size(keyLength);
            break;
          case 11:
            if (key instanceof ByteSequence) {
              keyLength = ((ByteSequence) key).size();
              keyLengthPrefix = CodedWriter.computeVarint32Size(keyLength);
              break;
            }
            keyLength = ((byte[]) key).length;
            keyLengthPrefix = CodedWriter.computeVarint32Size(keyLength);
            break;
          case 12:
            // Ordinal 12 uses the 32-bit varint sizer, while ordinals 4 and 13 pass the int to the
            // 64-bit sizer.
            keySize = CodedWriter.computeVarint32Size((Integer) key);
            break keyDone;
          case 13:
            keySize = CodedWriter.computeVarint64Size(((Integer) key).intValue());
            break keyDone;
          case 14:
            {
              ((Integer) key).getClass();
              keySize = 4;
              break keyDone;
            }
          case 15:
            {
              ((Long) key).getClass();
              break fixed64Key;
            }
          case 16:
            {
              // Worked mapping: -1 becomes (-2) ^ (-1) = 1 and 1 becomes 2, so small negative keys
              // still take one byte.
              int intValue = (Integer) key;
              // ZigZag encoding
              keySize = CodedWriter.computeVarint32Size(intValue << 1 ^ intValue >> 31);
              break keyDone;
            }
          case 17:
            {
              // The 64-bit form shifts by 63 so the sign fills every bit; for example, -2 becomes
              // (-4) ^ (-1) = 3.
              long longValue = (Long) key;
              // ZigZag encoding
              keySize = CodedWriter.computeVarint64Size(longValue << 1 ^ longValue >> 63);
              break keyDone;
            }
          default:
            // Any ordinal past 17 is reported through Failures.unreachable, and the method then
            // yields 0.
            Failures.unreachable("There is no way to get here, but the compiler thinks otherwise.");
            return 0;
        }
        // Length-delimited kinds land here, and their size is the payload length plus its varint
        // prefix.
        keySize = keyLength + keyLengthPrefix;
        break keyDone;
      }
      keySize = 8;
    }
    // keySize plus its tag; the value side below repeats the same steps with field number 2.
    int keyTotal = keySize + keyTagSize;
    ValueKind valueType = (ValueKind) entrySchema.valueType;
    int valueTagSize = CodedWriter.computeTagSize(2);
    if (valueType == group) {
      valueTagSize <<= 1;
    }
    valueDone: {
      fixed64Value: {
        int valueLength;
        int valueLengthPrefix;
        switch (valueType.ordinal()) {
          case 0:
            {
              ((Double) value).getClass();
              break fixed64Value;
            }
          case 1:
            {
              ((Float) value).getClass();
              valueSize = 4;
              break valueDone;
            }
          case 2:
            valueSize = CodedWriter.computeVarint64Size((Long) value);
            break valueDone;
          case 3:
            valueSize = CodedWriter.computeVarint64Size((Long) value);
            break valueDone;
          case 4:
            valueSize = CodedWriter.computeVarint64Size(((Integer) value).intValue());
            break valueDone;
          case 5:
            {
              ((Long) value).getClass();
              break fixed64Value;
            }
          case 6:
            {
              ((Integer) value).getClass();
              valueSize = 4;
              break valueDone;
            }
          case 7:
            {
              ((Boolean) value).getClass();
              break valueDone;
            }
          case 8:
            {
              if (value instanceof ByteSequence) {
                valueLength = ((ByteSequence) value).size();
                valueLengthPrefix = CodedWriter.computeVarint32Size(valueLength);
                break;
              }
              String text = (String) value;
              valueLength = Utf8Codec.processor.encodedLength(text);
              valueLengthPrefix = CodedWriter.computeVarint32Size(valueLength);
              break;
            }
          case 9:
            valueSize = ((SerializableMessage) (MessageContract) value).serializedSize(null);
            break valueDone;
          case 10:
            if (value instanceof LazyMessageField) {
              ((Object) null).getClass();
              throw null;
            }
            valueLength = ((SerializableMessage) (MessageContract) value).serializedSize(null);
            valueLengthPrefix = CodedWriter.computeVarint32Size(valueLength);
            break;
          case 11:
            if (value instanceof ByteSequence) {
              valueLength = ((ByteSequence) value).size();
              valueLengthPrefix = CodedWriter.computeVarint32Size(valueLength);
              break;
            }
            valueLength = ((byte[]) value).length;
            valueLengthPrefix = CodedWriter.computeVarint32Size(valueLength);
            break;
          case 12:
            valueSize = CodedWriter.computeVarint32Size((Integer) value);
            break valueDone;
          case 13:
            valueSize = CodedWriter.computeVarint64Size(((Integer) value).intValue());
            break valueDone;
          case 14:
            {
              ((Integer) value).getClass();
              valueSize = 4;
              break valueDone;
            }
          case 15:
            {
              ((Long) value).getClass();
              break fixed64Value;
            }
          case 16:
            {
              int intValue = (Integer) value;
              // ZigZag encoding
              valueSize = CodedWriter.computeVarint32Size(intValue << 1 ^ intValue >> 31);
              break valueDone;
            }
          case 17:
            {
              long longValue = (Long) value;
              // ZigZag encoding
              valueSize = CodedWriter.computeVarint64Size(longValue << 1 ^ longValue >> 63);
              break valueDone;
            }
          default:
            Failures.unreachable("There is no way to get here, but the compiler thinks otherwise.");
            return 0;
        }
        valueSize = valueLengthPrefix + valueLength;
        break valueDone;
      }
      valueSize = 8;
    }
    // The sum covers only the entry's own bytes, and no outer length prefix is added. For example,
    // with 1-byte tags, a key of encoded length 3 and a boolean value give 4 + 1 key bytes and 1 +
    // 1 value bytes, 7 in total.
    return valueSize + valueTagSize + keyTotal;
  }
}
