/*
 * Builds a lookup table, sized to the array returned by AnchorTypeUtil.createArray(9), that maps
 * each index to a 1-based switch case number; entries never assigned stay 0.
 */
package unnamed;

public abstract class SwitchOrdinalMap {
    public static final int[] ordinals = new int[AnchorTypeUtil.createArray(9).length];
    static {
        // Indexes 0, 1, 6, 2, 3, 4, 5, 7, 8 receive 1 to 9 in that order, so index 6 maps to 3.
        try { ordinals[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try { ordinals[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try { ordinals[6] = 3;
        } catch (NoSuchFieldError ignored) {}
        try { ordinals[2] = 4;
        } catch (NoSuchFieldError ignored) {}
        try { ordinals[3] = 5;
        } catch (NoSuchFieldError ignored) {}
        try { ordinals[4] = 6;
        } catch (NoSuchFieldError ignored) {}
        try { ordinals[5] = 7;
        } catch (NoSuchFieldError ignored) {}
        try { ordinals[7] = 8;
        } catch (NoSuchFieldError ignored) {}
        try { ordinals[8] = 9;
        } catch (NoSuchFieldError ignored) {}
    }
}
