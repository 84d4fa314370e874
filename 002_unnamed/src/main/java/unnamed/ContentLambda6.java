/*
 * Compose content lambda that renders a Dialog2 titled with the CacheKey2's name, or skips its
 * group when the Composer reports nothing to redo. Both flag branches do identical work.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda6 implements BinaryFunction {
    public final byte flag;

    public final CacheKey2 content;

    public ContentLambda6(CacheKey2 cacheKey2, byte b) {
        this.flag = b;
        this.content = cacheKey2;
        int h3 = -1630142464 - (4 ^ 0xfffffffc);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.flag) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits of the changed value
                // equal 2. For example, 2 gives false, while 0, 1 and 3 give true.
                if (composer.shouldRecompose(intValue & 1, (intValue & 3) != 2)) {
                    Dialog2.render(this.content.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldRecompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // All parameters other than the name and the composer are passed as null, zero
                    // or false.
                    Dialog2.render(this.content.getName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
