/*
 * A message type with three enum fields stored as zero-based numbers, plus a bitmask of which
 * fields were set. Setters take one-based values and set bit 1 for state, 2 for code and 4 for
 * phase. Getters add one back and fall back to 1 for unknown numbers.
 */
package unnamed;

public final class ProgramStatus extends ConfigSource {
    private static final ProgramStatus DEFAULT_INSTANCE;
    private int presentFields;
    private int state;
    private int code;
    private int phase;

    static {
        // The shared default is registered with ConfigSource when the class loads, before
        // newBuilder or dynamicMethod can use it.
        ProgramStatus defaultInstance = new ProgramStatus();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefault(ProgramStatus.class, defaultInstance);
    }

    public static ProgramStatusBuilder newBuilder() {
        return (ProgramStatusBuilder) DEFAULT_INSTANCE.newMessageBuilder();
    }

    public static ProgramStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getState() {
        // Stored values 0 to 4 map to 1 to 5; for example, setState(3) stores 2 and this returns
        // 3. Any other stored value reads as 1.
        switch (this.state) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 1;
        }
    }

    public final int getPhase() {
        switch (this.phase) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                return 1;
        }
    }

    public final int getCode() {
        int iZzc = EnumCodec.fromNumber(this.code);
        // A code the codec maps to 0 is reported as 1, the same fallback the other getters use.
        return iZzc == 0 ? 1 : iZzc;
    }

    public final void setState(int i) {
        this.state = i - 1;
        this.presentFields |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is one-based. 3 gives the field description with its verifiers, 4 a new
        // instance, 5 a builder, 6 the default, and 7 the registered default; any other value
        // gives null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", "", EnumVerifiers.STATE_VERIFIER, "", EnumVerifiers.CODE_VERIFIER, "", EnumVerifiers.PHASE_VERIFIER};
                ProgramStatus zzaVar = DEFAULT_INSTANCE;
                return new MessageInfo3(zzaVar, "", objArr);
            case 3:
                return new ProgramStatus();
            case 4:
                return new ProgramStatusBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ConfigSource.getDefaultInstanceFor(ProgramStatus.class);
            default:
                return null;
        }
    }

    public final void setCode(int i) {
        this.code = EnumCodec.toNumber(i);
        this.presentFields |= 2;
    }

    public final void setPhase(int i) {
        this.phase = i - 1;
        this.presentFields |= 4;
    }
}
