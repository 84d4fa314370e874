/*
 * Protobuf lite message with a bit field, a boolean and four repeated fields that all start as the
 * same shared empty list. One default instance is built at class load and registered with fp0. The
 * dispatch method 讟 returns message info, a new instance, a builder, the default instance or a
 * value from fp0, depending on its argument.
 */
package unnamed;

import java.util.List;

public final class gd1 extends fp0 {
    private static final gd1 zzi;
    private int zzb;
    private boolean zzg;
    private ProtoList2 zzd;
    private ProtoList2 zzf;
    private ProtoList2 zze;
    private ProtoList2 zzh;

    public static gd1 飌() {
        return zzi;
    }

    public final ProtoList2 ه() {
        return this.zzh;
    }

    public final List 糷() {
        return this.zzd;
    }

    public final boolean 纛() {
        // Reports whether the lowest bit of the zzb bit field is set.
        return (this.zzb & 1) != 0;
    }

    public final boolean 讎() {
        return this.zzg;
    }

    @Override
    public final Object 讟(int i) {
        // The argument is reduced by one, so 3 gives message info, 4 a new instance, 5 a builder,
        // 6 the default instance and 7 the fp0 value for this class; any other value returns null.
        switch (i - 1) {
            case 2:
                // Built from the default instance and the classes of the nested message types.
                return new RawMessageData(zzi, "", new Object[]{"", "", ConsentFlags.class, "", CountedStatusProto.class, "", ProtoMessage5.class, "", "", ConsentFlags.class});
            case 3:
                return new gd1();
            case 4:
                return new ProtoBuilderA(zzi);
            case 5:
                return zzi;
            case 6:
                return fp0.鷦(gd1.class);
            default:
                return null;
        }
    }

    public final List 麠() {
        return this.zzf;
    }

    public final List 黲() {
        return this.zze;
    }

    static {
        gd1 instance = new gd1();
        zzi = instance;
        fp0.鱕(gd1.class, instance);
    }

    public gd1() {
        // All four repeated fields begin as the same EMPTY instance until they are replaced.
        ProtoList2 protoList2 = EmptyLists2.EMPTY;
        this.zzd = protoList2;
        this.zzf = protoList2;
        this.zze = protoList2;
        this.zzh = protoList2;
    }
}
