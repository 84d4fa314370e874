/*
 * Reads one protocol buffer field whose number the message does not know and stores it in an
 * UnknownFieldSet2, and gives a container its own writable set. parseUnknownField splits the tag
 * already read into field number and wire type, then reads the payload from the CodedInput behind
 * the ArgumentSource. It calls itself for groups, filling a fresh set with the nested fields and
 * adding that set to the outer one.
 */
package unnamed;

public final class UnknownFieldsHelper {
    public static UnknownFieldSet2 getMutableUnknownFields(Object container) {
        ParentNode parentNode = (ParentNode) container;
        UnknownFieldSet2 unknownFieldSet2 = parentNode.unknownFields;
        // EMPTY is compared by identity and replaced by a fresh set stored back on the node, so
        // later additions never go into the shared EMPTY instance.
        if (unknownFieldSet2 == UnknownFieldSet2.EMPTY) {
            unknownFieldSet2 = UnknownFieldSet2.newMutable();
            parentNode.unknownFields = unknownFieldSet2;
        }
        return unknownFieldSet2;
    }

    public static boolean parseUnknownField(int i, ArgumentSource attrIterator, Object obj) {
        try {
            CodedInput codedInput = (CodedInput) attrIterator.input;
            int i2 = attrIterator.tag;
            // The low three bits are the wire type and the rest is the field number; for tag 11
            // that is field 1 with wire type 3, start group.
            int i3 = i2 >>> 3;
            int i4 = i2 & 7;
            if (i4 == 0) {
                attrIterator.expectWireType(0);
                ((UnknownFieldSet2) obj).addField(i3 << 3, Long.valueOf(codedInput.readVarint64()));
                return true;
            } else if (i4 == 1) {
                attrIterator.expectWireType(1);
                ((UnknownFieldSet2) obj).addField((i3 << 3) | 1, Long.valueOf(codedInput.readFixed64()));
                return true;
            } else if (i4 == 2) {
                ((UnknownFieldSet2) obj).addField((i3 << 3) | 2, attrIterator.readBytes());
                return true;
            } else if (i4 != 3) {
                if (i4 == 4) {
                    // An end-group tag adds nothing and returns false, which tells the enclosing
                    // group loop to stop and check that tag.
                    return false;
                }
                if (i4 == 5) {
                    attrIterator.expectWireType(5);
                    ((UnknownFieldSet2) obj).addField((i3 << 3) | 5, Integer.valueOf(codedInput.readFixed32()));
                    return true;
                }
                throw InvalidProtocolBufferException.invalidWireType();
            } else {
                UnknownFieldSet2 newMutable = UnknownFieldSet2.newMutable();
                // The end tag expected for this group is the same field number with wire type 4;
                // for tag 11 it is 12.
                int i5 = (i3 << 3) | 4;
                int i6 = i + 1;
                // i counts the enclosing groups, so reaching a hundredth nested level fails before
                // any more input is read.
                if (i6 >= 100) {
                    throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                // Nested fields go into newMutable until input runs out, shown by readTag
                // returning Integer.MAX_VALUE, or until a nested call meets an end-group tag.
                while (attrIterator.readTag() != Integer.MAX_VALUE) {
                    if (!parseUnknownField(i6, attrIterator, newMutable)) {
                        break;
                    }
                }
                if (i5 == attrIterator.tag) {
                    // The finished group set is frozen before it is stored in the outer set.
                    if (newMutable.mutable) {
                        newMutable.mutable = false;
                    }
                    ((UnknownFieldSet2) obj).addField((i3 << 3) | 3, newMutable);
                    return true;
                }
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
