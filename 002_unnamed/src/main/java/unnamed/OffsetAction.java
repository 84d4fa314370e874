/*
 * A function that moves a placeable by a fixed amount within the scroll scope it is given, either
 * horizontally or vertically, depending on the kind byte.
 */
package unnamed;

public final class OffsetAction implements ObjectFunction
{


    public final byte kind;

    public final Placeable target;

    public final int amount;

    @Override
    public final java.lang.Object invoke(java.lang.Object var1) {
        byte b = kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        int i = amount;
        Placeable placeable = target;
        ScrollMetricsBase scope = (ScrollMetricsBase) var1;
        switch (b) {
          case 0:
            // Kind 0 shifts left: amount 12 gives an offset of (-12, 0); every other kind shifts
            // up by the same amount instead.
            ScrollMetricsBase.applyOffset(scope, placeable, -i, 0);
            // Returns the unit value because the function result is not used.
            return unit;

          default:
            ScrollMetricsBase.applyOffset(scope, placeable, 0, -i);
            return unit;
        }
    }

    public OffsetAction(Placeable placeable, int amount, byte b) {
        super();
        this.kind = b;
        this.target = placeable;
        this.amount = amount;
    }

}
