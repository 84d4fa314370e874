/*
 * Message class with an int presence mask, an int alignment code, a boolean and three strings,
 * plus a shared default instance that the static block registers at class load. Each has method
 * tests one bit of zzb: 1 left padding, 2 header, 4 right padding, 8 alignment and 16 trailing
 * field. The getters return stored values directly, and dynamicMethod answers the base class's
 * numbered requests.
 */
package unnamed;

public final class TextSelectionConfig extends LiteMessageBase {
    private static final TextSelectionConfig DEFAULT_INSTANCE;
    private int zzb;
    private int zzd;
    private boolean zze;
    private String zzf = "";
    private String zzg = "";
    private String zzh = "";

    static {
        TextSelectionConfig textSelectionConfig = new TextSelectionConfig();
        DEFAULT_INSTANCE = textSelectionConfig;
        LiteMessageBase.registerDefaultInstance(TextSelectionConfig.class, textSelectionConfig);
    }

    /**
     * Returns the single instance built in the static block, not a fresh one.
     */
    public static TextSelectionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Maps the stored value 0..4 to 1..5; anything else falls back to 1.
    public final int getAlignment() {
        int i = this.zzd;
        int alignment;
        if (i == 0) {
            alignment = 1;
        } else if (i == 1) {
            alignment = 2;
        } else if (i == 2) {
            alignment = 3;
        } else if (i == 3) {
            alignment = 4;
        } else if (i == 4) {
            alignment = 5;
        } else {
            alignment = 0;
        }
        // A stored 0 and any unknown code both come out as 1, so only hasAlignment tells an unset
        // field from one set to 0. For example, zzd = 9 becomes 0 here and is returned as 1.
        if (alignment == 0) {
            return 1;
        }
        return alignment;
    }

    public final boolean hasAlignment() {
        return (this.zzb & 8) != 0;
    }

    public final String getLabel() {
        return this.zzh;
    }

    public final boolean hasLeftPadding() {
        return (this.zzb & 1) != 0;
    }

    public final boolean hasRightPadding() {
        return (this.zzb & 4) != 0;
    }

    public final String getTitle() {
        return this.zzf;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method 3 yields message info whose third object is ALIGNMENT_VERIFIER, 4 a new instance,
        // 5 a builder on the default, 6 the default and 7 the parser. Anything else returns null.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", EnumVerifier.ALIGNMENT_VERIFIER, "", "", "", ""};
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextSelectionConfig();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessageBase.parserFor(TextSelectionConfig.class);
            default:
                return null;
        }
    }

    public final String getSubtitle() {
        int i = 0xfffffff9 ^ 0xc70aad5d;
        return this.zzg;
    }

    public final boolean hasTrailingField() {
        return (this.zzb & 0x10) != 0;
    }

    public final boolean getEnabled() {
        boolean z = this.zze;
        int i = 0x774d1a3a ^ (0xfeffffeb ^ 0xeffffffe);
        return z;
    }

    public final boolean hasHeader() {
        if ((this.zzb & 2) != 0) {
            int i = 0x5ed69791 ^ 0x6f59;
            return true;
        }
        return false;
    }
}
