/*
 * Value type pairing a pid with a uuid string. equals, hashCode and the "ProcessData(pid=...,
 * uuid=...)" form all use both fields. The three-argument constructor takes a field-presence mask
 * from the serializer and stores index as pid.
 */
package unnamed;

public final class ProcessData {
    public static final SerializerHolder5 Companion = new SerializerHolder5();
    public final int pid;
    public final String uuid;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessData)) {
            return false;
        }
        ProcessData o = (ProcessData) other;
        if (pid != o.pid || !CommonUtils.equalsNullSafe(uuid, o.uuid)) {
            return false;
        }
        return true;
    }

    public ProcessData(int pseudoId, String uuid, int index) {
        // Both low bits must be set: masks 3 and 7 pass, while mask 1 gives 1 & 3 = 1 and goes to
        // throwMissingField with the serializer's descriptor.
        if (3 != (pseudoId & 3)) {
            ColorUtils3.throwMissingField(pseudoId, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pid = index;
        this.uuid = uuid;
    }

    @Override
    public int hashCode() {
        return uuid.hashCode() + (Integer.hashCode(pid) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProcessData(pid=");
        sb.append(pid);
        sb.append(", uuid=");
        return AnchorTypeUtil.appendField(sb, uuid, ')');
    }

    public ProcessData(int len, String id) {
        this.pid = len;
        this.uuid = id;
    }
}
