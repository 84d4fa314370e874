/*
 * Implements MessageCodec for a message whose only content is its unknown-field set. Equality,
 * hashing and serialized size all read GeneratedMessageLite.unknownFields, and merging is handed
 * to AbstractWriter.mergeMessages. writeTo, matchesType, mergeFrom, parseFrom and makeImmutable
 * all end by throwing, though parseFrom and makeImmutable first change the unknown-field set.
 * createSchema builds a new mutable message from the held MessageData.
 */
package unnamed;

/** Schema for messages that carry only unknown fields. */
public final class MessageSchema2 implements MessageCodec {
    public final MessageData message;

    public MessageSchema2(MessageData messageData) {
        this.message = messageData;
    }

    @Override
    public final void writeTo(Object obj, TaggedHolder taggedHolder) {
        throw HashCombiner.unsupportedType(obj);
    }

    @Override
    public final boolean equalsSchema(GeneratedMessageLite generatedMessageLite, GeneratedMessageLite generatedMessageLite2) {
        // Compares only unknown fields, which keeps it consistent with hashSchema, so equal
        // messages hash alike.
        if (!generatedMessageLite.unknownFields.equals(generatedMessageLite2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getSerializedSize(GeneratedMessageLite generatedMessageLite) {
        UnknownFieldSet3 unknownFieldSet3 = generatedMessageLite.unknownFields;
        int i = unknownFieldSet3.memoizedSize;
        // -1 means not yet computed. The total is stored in memoizedSize, so later calls return it
        // without walking the entries.
        if (i == -1) {
            int i2 = 0;
            for (int i3 = 0; i3 < unknownFieldSet3.count; i3++) {
                // Dropping the three wire-type bits leaves the field number: tag 26 gives field 3.
                int fieldNumber = unknownFieldSet3.tags[i3] >>> 3;
                // Each stored object is cast to ByteSequence; any other type fails with
                // ClassCastException.
                ByteSequence value = (ByteSequence) unknownFieldSet3.objects[i3];
                // The field number's leading-zero count, the value's varint prefix size and the
                // value length all feed FieldSizeMath.accumulate.
                int tagBits = Integer.numberOfLeadingZeros(fieldNumber) * 9;
                int valueSize = value.size();
                // Adds this entry's encoded size to the running total.
                i2 = FieldSizeMath.accumulate(1, (StringFormatter.varint32Helper(valueSize, 9, 352) >>> 6) + valueSize,
                        (352 - tagBits >>> 6) + 3, i2);
            }
            unknownFieldSet3.memoizedSize = i2;
            return i2;
        }
        return i;
    }

    @Override // unnamed.MessageCodec
    public final boolean matchesType(Object obj) {
        throw HashCombiner.unsupportedType(obj);
    }

    @Override
    public final void makeImmutable(Object obj) {
        UnknownFieldSet3 unknownFieldSet3 = ((GeneratedMessageLite) obj).unknownFields;
        // The flag is cleared before the exception, so the set stays immutable after the call
        // throws.
        if (unknownFieldSet3.mutable) {
            unknownFieldSet3.mutable = false;
        }
        throw HashCombiner.unsupportedType(obj);
    }

    @Override
    public final void mergeFields(Object obj, Object obj2) {
        AbstractWriter.mergeMessages(obj, obj2);
    }

    @Override
    public final void mergeFrom(Object obj, ArgumentSource argumentSource, LazySingleton lazySingleton) {
        KeyTemplateType.requireNonNull(obj);
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final int hashSchema(GeneratedMessageLite generatedMessageLite) {
        return generatedMessageLite.unknownFields.hashCode();
    }

    @Override
    public final void parseFrom(Object obj, byte[] bArr, int i, int i2, ParseOptions parseOptions) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) obj;
        // EMPTY is shared, so a private mutable set replaces it; that swap stays in place even
        // though the call then throws.
        if (generatedMessageLite.unknownFields == UnknownFieldSet3.EMPTY) {
            generatedMessageLite.unknownFields = UnknownFieldSet3.newMutableInstance();
        }
        throw HashCombiner.unsupportedType(obj);
    }

    @Override // unnamed.MessageCodec
    public final GeneratedMessageLite createSchema() {
        MessageData messageData = this.message;
        // A GeneratedMessageLite template yields a fresh mutable instance of itself.
        if (messageData instanceof GeneratedMessageLite) {
            return ((GeneratedMessageLite) messageData).newMutableInstance();
        }
        // Otherwise the value from 讟(5) is returned. If it is still mutable, it is first made
        // immutable through its registered schema and then marked immutable.
        FieldHolder fieldHolder = (FieldHolder) ((GeneratedMessageLite) messageData).讟(5);
        if (!fieldHolder.value.isMutable()) {
            return fieldHolder.value;
        }
        fieldHolder.value.getClass();
        SchemaRegistry.INSTANCE.schemaFor(fieldHolder.value.getClass()).makeImmutable(fieldHolder.value);
        fieldHolder.value.markImmutable();
        return fieldHolder.value;
    }
}
