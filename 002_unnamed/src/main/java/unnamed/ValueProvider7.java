/*
 * Interface of fifteen getters that return Object: one takes no argument, and each of the others
 * takes a single value, from int, long and boolean to ValueInput and several dramerex types.
 */
package unnamed;

import dramerex.a53;
import dramerex.ik3;
import dramerex.is2;
import dramerex.ma3;
import dramerex.p83;

public interface ValueProvider7 {
    Object getValue();

    Object getIntValue(int i);

    Object getLongValue(long j);

    Object getA53Value(a53 value);

    Object getIc1Value(dramerex.ic1 value);

    Object getIk3Value(ik3 value);

    Object getIs2Value(is2 value);

    Object getL2Value(dramerex.l2 value);

    Object getMa3Value(ma3 value);

    Object getMcValue(dramerex.mc value);

    Object getP00Value(dramerex.p00 value);

    Object getP83Value(p83 value);

    Object getUq1Value(dramerex.uq1 value);

    Object getInputValue(ValueInput value);

    Object getBooleanValue(boolean z);
}
