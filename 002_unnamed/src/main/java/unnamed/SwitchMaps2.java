/*
 * At class load, builds an int table the length of Lookup.createTable(9) and fills indexes 0 to 8
 * with the values 1 to 9 in a fixed order. For example, index 6 holds 3, index 2 holds 4 and index
 * 8 holds 9.
 */
package unnamed;

public abstract class SwitchMaps2 {

    public static final int[] switchMap;

    static {
        final var arr0 = Lookup.createTable(9);
        final int[] iArr = new int[arr0.length];
        switchMap = iArr;
        // Each store has its own try, so one failing entry does not stop the rest; any entry left
        // unset stays 0.
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }

        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }

        try {
            iArr[6] = 3;
        } catch (NoSuchFieldError unused3) {
        }

        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }

        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }

        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }

        try {
            iArr[5] = 7;
        } catch (NoSuchFieldError unused7) {
        }

        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }

        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
    }
}
