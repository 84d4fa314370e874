package androidx.recyclerview;

public final class R$styleable {
    public static final int[] 鬤;

    static {
        鬤 = new int[]{
            16842948,
            16842987,
            16842993,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178,
            2130969414,
            2130969803,
            2130969886,
            2130969907
        };
    }
}
