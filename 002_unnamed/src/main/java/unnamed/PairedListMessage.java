/*
 * Lite protobuf message with two repeated fields, ConfigMessage3 items in zze and
 * RepeatedItemMessage items in zzf, plus an int revision whose presence is bit 0 of zzb and two
 * boolean flags. The static block passes the class and its default instance to fp0.鱕. The request
 * method returns the schema, a new instance, a builder or the default instance. Setters copy a
 * list before writing to it when it is not mutable.
 */
package unnamed;

import java.util.List;

@SuppressWarnings("all")
public final class PairedListMessage extends fp0 {

    private static final PairedListMessage DEFAULT_INSTANCE = new PairedListMessage();

    /**
     * Presence bits; bit 0 tells whether the revision in zzd was set.
     */
    private int zzb;
    private int zzd;
    private boolean zzg;
    private boolean zzh;
    private ProtoList2 zze = ProtoArrayList.EMPTY;
    private ProtoList2 zzf = ProtoArrayList.EMPTY;

    static {
        fp0.鱕(PairedListMessage.class, DEFAULT_INSTANCE);
    }

    public final ProtoList2 getObItemsList() {
        return zzf;
    }

    public final void setObItem(int index, RepeatedItemMessage value) {
        ProtoList2 tmp = zzf;
        if (!((ProtoListBase) tmp).mutable) {
            // A list that is not mutable is replaced by a copy with room for twice its size (3
            // elements give 6, 0 gives 0) before the write.
            tmp = tmp.copyWithCapacity(tmp.size() << 1);
            zzf = tmp;
        }
        tmp.set(index, value);
    }

    public final void setBcItem(int index, ConfigMessage3 value) {
        ProtoList2 tmp = zze;
        if (!((ProtoListBase) tmp).mutable) {
            tmp = tmp.copyWithCapacity(tmp.size() << 1);
            zze = tmp;
        }
        tmp.set(index, value);
    }

    public final boolean hasRevision() {
        return ((zzb & 1) != 0);
    }

    public final int getBcItemCount() {
        return zze.size();
    }

    public final ConfigMessage3 getBcItem(int index) {
        return (ConfigMessage3) zze.get(index);
    }

    // Answers the message runtime's requests, selected by a 1-based code.
    @Override
    public final Object 讟(int method) {
        // The code is shifted down by one, so codes 3 to 7 reach the cases below and any other
        // code returns null.
        switch (method - 1) {
            case 2:
                // The two class literals give the runtime the element types of the two repeated
                // fields.
                Object[] objects = {"", "", "", ConfigMessage3.class, "", RepeatedItemMessage.class, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PairedListMessage();
            case 4:
                return new PairedListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return fp0.鷦(PairedListMessage.class);
        }
        return null;
    }

    public final int getObItemCount() {
        return zzf.size();
    }

    public final RepeatedItemMessage getObItem(int index) {
        return (RepeatedItemMessage) zzf.get(index);
    }

    public final List getBcItemsList() {
        return zze;
    }

    public final int getRevision() {
        return zzd;
    }
}
