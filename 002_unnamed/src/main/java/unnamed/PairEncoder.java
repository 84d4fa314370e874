/*
 * Encodes a key/value pair as field 1 and field 2, using the two field types stored in a
 * TaskHolder2. computeSize sums the same two field sizes in the same order, so its result matches
 * what encode writes.
 */
package unnamed;

import java.io.IOException;

public final class PairEncoder {
    public final TaskHolder2 pair;

    public PairEncoder(FieldType fieldType, FieldType fieldType2, Object obj) {
        this.pair = new TaskHolder2(fieldType, fieldType2, obj, (byte) 7);
    }

    public static void encode(PayloadHolder payloadHolder, TaskHolder2 taskHolder2, Object obj, Object obj2) throws IOException {
        FieldSet2.writeField(payloadHolder, (FieldType) taskHolder2.target, 1, obj);
        FieldSet2.writeField(payloadHolder, (FieldType) taskHolder2.primary, 2, obj2);
    }

    public static int computeSize(TaskHolder2 taskHolder2, Object obj, Object obj2) {
        return FieldSet2.computeFieldSize((FieldType) taskHolder2.target, 1, obj) + FieldSet2.computeFieldSize((FieldType) taskHolder2.primary, 2, obj2);
    }
}
