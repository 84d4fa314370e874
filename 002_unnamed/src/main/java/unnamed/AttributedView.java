/*
 * Extends AttributeView with a public flag and four public int fields, and its constructor
 * forwards all four arguments unchanged to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class AttributedView extends AttributeView {
    public boolean enabledFlag;
    public int attributeValue1;
    public int attributeValue2;
    public int attributeValue3;
    public int attributeValue4;

    public AttributedView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
