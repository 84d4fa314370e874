/*
 * jc1 implementation whose hashing, equality and size look only at the unknown-field set zzc of an
 * r81 message. 鷙 hands merging to lc1.鸅, and 鷒 produces a new message from the stored default
 * instance.
 */
package unnamed;

public final class ProtoMessageSchema implements jc1 {
    public final b61 defaultInstance;

    public ProtoMessageSchema(qg0 unknownFieldSchema, b61 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final int 穰(r81 message) {
        // Hashing and 鸐 both use zzc alone, so messages that differ only in other fields give the
        // same hash and compare equal here.
        return message.zzc.hashCode();
    }

    @Override
    public final void 鰤(Object obj) {
        id1 unknownFields = ((r81) obj).zzc;
        if (unknownFields.穰) {
            unknownFields.穰 = false;
        }
        throw hth.鷸(obj);
    }

    @Override
    public final void 鑢(Object obj, zk0 writer) {
        throw hth.鷸(obj);
    }

    @Override
    public final boolean 齴(Object obj) {
        throw hth.鷸(obj);
    }

    @Override
    public final void 曮(Object obj, byte[] data, int offset, int limit, al registers) {
        r81 message = (r81) obj;
        // A message still holding the static id1.鑢 first gets its own set from id1.齴().
        if (message.zzc == id1.鑢) {
            message.zzc = id1.齴();
        }
        throw hth.鷸(obj);
    }

    @Override
    public final r81 鷒() {
        b61 prototype = this.defaultInstance;
        // If the stored default is itself an r81, its 鷸 result is returned directly. Otherwise a
        // builder obtained from న(5) is used.
        if (prototype instanceof r81) {
            return ((r81) prototype).鷸();
        }
        l81 builder = (l81) ((r81) prototype).న(5);
        boolean mutable = builder.蠨.欗();
        r81 instance = builder.蠨;
        // When 欗() on the builder's message is false, that message is returned without the 鰤 and 穰
        // calls below.
        if (!mutable) {
            return instance;
        }
        // The schema that yb1.齴 finds for the instance's class runs 鰤 on it before 穰 is called;
        // both steps come before builder.蠨 is returned.
        yb1.齴.鰤(instance.getClass()).鰤(instance);
        instance.穰();
        return builder.蠨;
    }

    @Override
    public final boolean 鸐(r81 first, r81 second) {
        return first.zzc.equals(second.zzc);
    }

    @Override
    public final void 鷙(Object target, Object source) {
        lc1.鸅(target, source);
    }

    @Override
    public final int 欗(r81 message) {
        id1 unknownFields = message.zzc;
        // A stored value of -1 means the size has not been computed yet.
        int cachedSize = unknownFields.鸐;
        // The size is computed once and then kept in the unknown-field set
        if (cachedSize == -1) {
            int size = 0;
            for (int i = 0; i < unknownFields.鰤; i++) {
                // A protobuf tag keeps the wire type in its low three bits, so shifting right by 3
                // leaves the field number.
                int fieldNumber = unknownFields.齴[i] >>> 3;
                x61 value = (x61) unknownFields.鷒[i];
                // Each entry adds the tag sizes for 8 (twice), 16 and 24, the size of its field
                // number and the length of its value. hg0.欗 and l20.鷙 combine these into the
                // running total.
                int itemTagsSize = hio.鐪(8) << 1;
                int typeIdTagSize = hio.鐪(16);
                int typeIdSize = hio.鐪(fieldNumber) + typeIdTagSize;
                int valueTagSize = hio.鐪(24);
                int valueSize = value.ఆ();
                size = l20.鷙(itemTagsSize, typeIdSize, hg0.欗(valueSize, valueSize, valueTagSize), size);
            }
            unknownFields.鸐 = size;
            return size;
        }
        return cachedSize;
    }
}
