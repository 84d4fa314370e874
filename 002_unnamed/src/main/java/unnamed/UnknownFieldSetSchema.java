/*
 * Implements KeyedValueCodec for messages (ParentNode) through their unknown-field sets.
 * keyHashCode sums the encoded size of every entry and caches it in the set. keysEqual and keySize
 * use the set's equals and hashCode. newKey starts from the stored default instance, and copyInto
 * hands merging to MergeUtil with the messageInfo helper.
 */
package unnamed;

public final class UnknownFieldSetSchema implements KeyedValueCodec {
    public final UnknownFieldsHelper messageInfo;
    public final ffl extensionSchema;
    public final MemoizedKey defaultInstance;

    public UnknownFieldSetSchema(UnknownFieldsHelper messageInfo, ffl extensionSchema, MemoizedKey defaultInstance) {
        this.messageInfo = messageInfo;
        // throw null raises NullPointerException, so a null extensionSchema fails construction.
        if (extensionSchema == null) {
            throw null;
        }
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final int keyHashCode(ParentNode value) {
        UnknownFieldsHelper unknownFieldsHelper = this.messageInfo;
        // getClass() is called only for its NullPointerException on a null helper; the result is
        // unused.
        unknownFieldsHelper.getClass();
        UnknownFieldSet2 unknownFieldSet2 = value.unknownFields;
        // -1 marks a size not yet computed; any other value, 0 included, is returned without
        // running the loop.
        int i = unknownFieldSet2.memoizedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        // Each entry is sized as a group of two field-1 tags, a field-2 number and a field-3 length-delimited payload.
        for (int i2 = 0; i2 < unknownFieldSet2.count; i2++) {
            // A tag packs the field number above three wire-type bits, so tag 42 gives field 5.
            int fieldNumber = unknownFieldSet2.tags[i2] >>> 3;
            SizedBytes bytes = (SizedBytes) unknownFieldSet2.values[i2];
            int groupTagsSize = SizeCalculator.computeTagSize(1) << 1;
            int numberTagSize = SizeCalculator.computeTagSize(2);
            int numberSize = SizeCalculator.computeUInt32SizeNoTag(fieldNumber) + numberTagSize + groupTagsSize;
            int payloadTagSize = SizeCalculator.computeTagSize(3);
            int payloadLength = bytes.size();
            // Worked case, with one-byte tags and varints: field 5 with a 10-byte payload gives
            // numberSize 1 + 1 + 2 = 4, and this line adds 1 + 10 + 1 + 4 = 16.
            i += SizeCalculator.computeUInt32SizeNoTag(payloadLength) + payloadLength + payloadTagSize + numberSize;
        }
        // Cached so later calls skip the loop; an empty set stores 0.
        unknownFieldSet2.memoizedSize = i;
        return i;
    }

    @Override
    public final void copyInto(Object value, Object u) {
        MergeUtil.copyInto(this.messageInfo, value, u);
    }

    @Override
    public final void setCallback(Object u, TaggedHolder3 writer) {
        this.extensionSchema.getClass();
        FillTypeFlags.verify(u);
        throw null;
    }

    @Override
    public final void decodeFrom(Object value, byte[] buffer, int position, int limit, ParseOptions ctx) {
        ParentNode messageBase = (ParentNode) value;
        if (messageBase.unknownFields == UnknownFieldSet2.EMPTY) {
            messageBase.unknownFields = UnknownFieldSet2.newMutable();
        }
        throw HashCombiner.fail(value);
    }

    @Override
    public final void writeTo(Object u, ArgumentSource writer, ExtensionTable extensions) {
        UnknownFieldsHelper unknownFieldsHelper = this.messageInfo;
        unknownFieldsHelper.getClass();
        UnknownFieldsHelper.getMutableUnknownFields(u);
        this.extensionSchema.getClass();
        u.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean keysEqual(ParentNode value, ParentNode newValue) {
        this.messageInfo.getClass();
        // Equality rests entirely on the unknown-field sets' equals; other message fields are not
        // compared.
        return value.unknownFields.equals(newValue.unknownFields);
    }

    @Override
    public final void clearValue(Object value) {
        this.messageInfo.getClass();
        UnknownFieldSet2 unknownFieldSet2 = ((ParentNode) value).unknownFields;
        if (unknownFieldSet2.mutable) {
            unknownFieldSet2.mutable = false;
        }
        this.extensionSchema.getClass();
        FillTypeFlags.verify(value);
        throw null;
    }

    @Override
    public final ParentNode newKey() {
        // A ParentNode default is copied, so the caller gets a new message rather than the shared
        // default.
        MemoizedKey messageBase = this.defaultInstance;
        if (messageBase instanceof ParentNode) {
            return ((ParentNode) messageBase).copy();
        }
        return ((InstanceBuilder) ((ParentNode) messageBase).getField(5)).getMutableInstance();
    }

    @Override
    public final boolean isEmpty(Object value) {
        this.extensionSchema.getClass();
        FillTypeFlags.verify(value);
        throw null;
    }

    @Override
    public final int keySize(ParentNode value) {
        UnknownFieldsHelper unknownFieldsHelper = this.messageInfo;
        unknownFieldsHelper.getClass();
        // The value is the unknown-field set's hashCode; the memoized encoded size is what
        // keyHashCode returns.
        return value.unknownFields.hashCode();
    }
}
