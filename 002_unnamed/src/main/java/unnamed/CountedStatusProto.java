/*
 * A message class with int fields and a shared default instance, which the static block registers
 * with LiteMessageBase when the class loads. getLevel and getPriority each run a stored number
 * through SizeUtils.getSizeNumber and replace a result of 0 with 1, so neither returns 0.
 * dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

public final class CountedStatusProto extends LiteMessageBase {
    private static final CountedStatusProto DEFAULT_INSTANCE;
    private int zzb;
    private int zzd;
    private int zze;

    static {
        CountedStatusProto countedStatusProto = new CountedStatusProto();
        DEFAULT_INSTANCE = countedStatusProto;
        LiteMessageBase.registerDefaultInstance(CountedStatusProto.class, countedStatusProto);
    }

    public final int getLevel() {
        int res = SizeUtils.getSizeNumber(this.zzd);
        if (res == 0) {
            return 1;
        }
        return res;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method - 1: method 3 yields the message info, whose array holds
        // LEVEL_VERIFIER at positions 2 and 4. Method 4 yields a new empty instance, 5 a builder
        // on the default, 6 the default itself and 7 the parser. Any other value returns null.
        switch (method - 1) {
            case 2:
                Object[] arr = new Object[5];
                arr[0] = "";
                arr[1] = "";
                EnumVerifier check = EnumVerifier.LEVEL_VERIFIER;
                arr[2] = check;
                arr[3] = "";
                arr[4] = check;
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", arr);
            case 3:
                CountedStatusProto countedStatusProto = new CountedStatusProto();
                return countedStatusProto;
            case 4:
                LiteMessageBuilder builder = new LiteMessageBuilder(DEFAULT_INSTANCE);
                return builder;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessageBase.parserFor(CountedStatusProto.class);
            default:
                return null;
        }
    }

    public final int getPriority() {
        int priorityValue = this.zze;
        int res = SizeUtils.getSizeNumber(priorityValue);
        if (res == 0) {
            return 1;
        }
        return res;
    }
}
