/*
 * A five-argument lambda that completes a changed bitmask for its first three arguments, then
 * either renders or skips the group. For each argument whose 3-bit slot in changed is still zero,
 * it asks the composer and records changed or unchanged: 4 or 2, 32 or 16, and 256 or 128.
 */
package unnamed;

public final class ComposeLambdaWrapper implements Lambda5 {
    public final byte type;
    public final ActionHandler handler;


    public ComposeLambdaWrapper(ActionHandler actionHandler, byte type){
        super();
        this.type = type;
        this.handler = actionHandler;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        final var content = (ComposableContent) p3;
        final var composer = (UiComposer) p4;
        final int changed = (Integer) p5;
        int flags;
        if ((changed & 6) == 0) {
            // Bit 8, and bit 0x40 for the second argument, selects changedInstance instead of
            // changed.
            boolean firstChanged = (changed & 8) == 0 ? composer.changed(p1) : composer.changedInstance(p1);
            flags = (firstChanged ? 4 : 2) | changed;
        } else {
            flags = changed;
        }

        if ((changed & 0x30) == 0) {
            boolean secondChanged = (changed & 0x40) == 0 ? composer.changed(p2) : composer.changedInstance(p2);
            flags |= secondChanged ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            flags |= composer.changedInstance(content) ? 256 : 128;
        }

        // The second argument is false only when flags masked with 0x493 equals 0x492: bit 0
        // clear, bits 2, 16, 128 and 0x400 set.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            switch (this.type) {
                case 0:
                    // Slot bits 14 and 112 are kept, 24576 is added, and the third slot moves left
                    // by 3 into 7168; for example, 128 becomes 1024.
                    AdUtils.kindEight.renderInfoRow(p1, p2, this.handler, content, composer, flags & 14 | 24576 | flags & 112 | flags << 3 & 7168);
                    break;
                default:
                    AdUtils.kindEight.renderContent(p1, p2, this.handler, content, composer, flags & 14 | 24576 | flags & 112 | flags << 3 & 7168);
            }
        } else {
            composer.skipToGroupEnd();
        }

        return KotlinUnit.INSTANCE;
    }


}
