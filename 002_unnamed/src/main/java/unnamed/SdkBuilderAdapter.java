/*
 * Concrete z11$a subclass that only passes its owner upward.
 */
package unnamed;

import dramerex.z11$a;

public final class SdkBuilderAdapter extends z11$a {
    public SdkBuilderAdapter(dramerex.z11 owner) {
        super(owner);
    }
}
