/*
 * Parses one protobuf field of unknown type into an UnknownFieldSet, keyed by its tag. The tag is
 * rebuilt from the field number and wire type. Groups recurse with a depth counter and end when
 * the matching end-group tag appears. getUnknownFields gives a message its own mutable set in
 * place of the shared empty one.
 */
package unnamed;

public final class WireFormatParser {
    /**
     * Swaps the shared EMPTY set for a fresh one before returning it, so adding fields never
     * alters the shared instance.
     */
    public static UnknownFieldSet getUnknownFields(Object message) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) message;
        UnknownFieldSet unknownFieldSet = generatedMessageLite.unknownFields;
        if (unknownFieldSet == UnknownFieldSet.EMPTY) {
            unknownFieldSet = UnknownFieldSet.newInstance();
            generatedMessageLite.unknownFields = unknownFieldSet;
        }
        return unknownFieldSet;
    }

    public static boolean mergeFieldFrom(int depth, ArgumentSource argumentSource, Object target) {
        int tag = argumentSource.tag;
        InputReader inputReader = (InputReader) argumentSource.reader;
        // Example: tag 26 gives field 3 and wire type 2, a length-delimited value read as bytes.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            argumentSource.expectTag(0);
            ((UnknownFieldSet) target).addField(fieldNumber << 3, inputReader.readVarint64());
            return true;
        } else if (wireType == 1) {
            argumentSource.expectTag(1);
            ((UnknownFieldSet) target).addField((fieldNumber << 3) | 1, inputReader.readFixed64());
            return true;
        } else if (wireType == 2) {
            ((UnknownFieldSet) target).addField((fieldNumber << 3) | 2, argumentSource.readBytes());
            return true;
        } else if (wireType == 3) {
            UnknownFieldSet group = UnknownFieldSet.newInstance();
            int endGroupTag = (fieldNumber << 3) | 4;
            int nestedDepth = depth + 1;
            // Nesting is capped at depth 100; the call that would reach it throws instead.
            if (nestedDepth < 100) {
                // Reads fields into the group until input ends or a nested call returns false on
                // an end-group tag. Example: start tag 11 (field 1) expects end tag 12.
                while (argumentSource.peekTag() != Integer.MAX_VALUE && mergeFieldFrom(nestedDepth, argumentSource, group)) {
                }
                // The tag that stopped the loop must be this group's end tag. An end tag for a
                // different field is rejected.
                if (endGroupTag != argumentSource.tag) {
                    throw new ParseException("Protocol message end-group tag did not match expected tag.");
                }
                if (group.frozen) {
                    group.frozen = false;
                }
                ((UnknownFieldSet) target).addField((fieldNumber << 3) | 3, group);
                return true;
            }
            throw new ParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        } else if (wireType != 4) {
            if (wireType == 5) {
                argumentSource.expectTag(5);
                ((UnknownFieldSet) target).addField((fieldNumber << 3) | 5, inputReader.readFixed32());
                return true;
            }
            throw ParseException.invalidWireType();
        } else if (depth != 0) {
            // An end-group tag inside a group returns false so the enclosing loop stops. At top
            // level it has nothing to close, so it throws.
            return false;
        } else {
            throw new ParseException("Protocol message end-group tag did not match expected tag.");
        }
    }
}
