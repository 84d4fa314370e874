/*
 * Answers MessageSchema queries from a message's unknown-field set: size, equality and hash all
 * come from owner.unknownFields. Merging is delegated to MessageMergeUtil with the extension
 * schema, and newInstance builds from messageInfo. getSerializedSize caches its sum in the set's
 * memoizedSize, so a changed set needs that field reset to -1 before the next call.
 */
package unnamed;

public final class UnknownFieldsSchema implements MessageSchema {
    public final ProtoFieldType defaultInstance;
    public final WireFormatParser extensionSchema;
    public final MessageLite messageInfo;

    public UnknownFieldsSchema(WireFormatParser wireFormatParser, ProtoFieldType protoFieldType, MessageLite messageLite) {
        this.extensionSchema = wireFormatParser;
        // getClass() only forces a NullPointerException for a null protoFieldType, so construction
        // fails early.
        protoFieldType.getClass();
        this.defaultInstance = protoFieldType;
        this.messageInfo = messageLite;
    }

    @Override // unnamed.MessageSchema
    public final int getSerializedSize(Owner owner) {
        // Used as a null check on extensionSchema; nothing is read from it.
        this.extensionSchema.getClass();
        UnknownFieldSet unknownFieldSet = owner.unknownFields;
        int i = unknownFieldSet.memoizedSize;
        // -1 marks an uncomputed size; any other value, including 0 for an empty set, is returned
        // without recomputing.
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < unknownFieldSet.count; i3++) {
            int i4 = unknownFieldSet.tags[i3];
            ByteString byteString = (ByteString) unknownFieldSet.objects[i3];
            // Each entry is costed as two tag-1 sizes, plus the size of the field number (the tag
            // with its low three bits shifted off), tag 2, tag 3, the payload length prefix and
            // the payload bytes.
            int computeTagSize = CodedSizeUtils.computeTagSize(1) << 1;
            int computeLengthSize = CodedSizeUtils.computeLengthSize(i4 >>> 3) + CodedSizeUtils.computeTagSize(2) + computeTagSize;
            // objects entries are cast to ByteString, so every stored value must be one.
            int computeLengthSize2 = byteString.size() + CodedSizeUtils.computeLengthSize(byteString.size()) + CodedSizeUtils.computeTagSize(3) + computeLengthSize;
            i2 += computeLengthSize2;
        }
        unknownFieldSet.memoizedSize = i2;
        return i2;
    }

    @Override // unnamed.MessageSchema
    public final void mergeFrom(Object obj, Object obj2) {
        MessageMergeUtil.mergeMessages(this.extensionSchema, obj, obj2);
    }

    @Override // unnamed.MessageSchema
    public final void writeTo(Object obj, AccessibilityProvider accessibilityProvider) {
        this.defaultInstance.getClass();
        FillTypeFlags.checkMutable(obj);
        throw null;
    }

    @Override // unnamed.MessageSchema
    public final boolean equals(Owner owner, Owner owner2) {
        this.extensionSchema.getClass();
        // Only the unknown-field sets are compared, as in hashCode, so equal owners hash equally.
        if (!owner.unknownFields.equals(owner2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.MessageSchema
    public final int hashCode(Owner owner) {
        this.extensionSchema.getClass();
        return owner.unknownFields.hashCode();
    }

    @Override // unnamed.MessageSchema
    public final void mergeFromStream(Object obj, ArgumentSource argumentSource, MergeContext mergeContext) {
        this.extensionSchema.getClass();
        WireFormatParser.getUnknownFields(obj);
        this.defaultInstance.getClass();
        obj.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.MessageSchema
    public final void makeImmutable(Object obj) {
        this.extensionSchema.getClass();
        UnknownFieldSet unknownFieldSet = ((Owner) obj).unknownFields;
        // Clearing isMutable freezes the set; an already frozen set is left as it is.
        if (unknownFieldSet.isMutable) {
            unknownFieldSet.isMutable = false;
        }
        this.defaultInstance.getClass();
        FillTypeFlags.checkMutable(obj);
        throw null;
    }

    @Override // unnamed.MessageSchema
    public final Object newInstance() {
        MessageLite messageLite = this.messageInfo;
        // Owner values create a mutable instance directly; other MessageLite values go through
        // their default instance.
        if (messageLite instanceof Owner) {
            return ((Owner) messageLite).newMutableInstance();
        }
        return messageLite.getDefaultInstance().newInstance();
    }

    @Override // unnamed.MessageSchema
    public final boolean isInitialized(Object obj) {
        this.defaultInstance.getClass();
        FillTypeFlags.checkMutable(obj);
        throw null;
    }

    @Override // unnamed.MessageSchema
    public final void parseFrom(Object obj, byte[] bArr, int i, int i2, ParseOptions parseOptions) {
        Owner owner = (Owner) obj;
        // The shared EMPTY set is replaced with a fresh one, so this owner gets a set of its own.
        if (owner.unknownFields == UnknownFieldSet.EMPTY) {
            owner.unknownFields = UnknownFieldSet.newInstance();
        }
        throw HashCombiner.unsupported(obj);
    }
}
