/*
 * Composable two-argument lambda. It casts its arguments to a Composer and an int of flags, and
 * the composer decides whether the body runs. If it runs, text is rendered with default styling;
 * if not, the composer skips to the group end.
 */
package unnamed;

// kind 0 renders the content's text (or an empty string); any other kind renders a string resource.
public final class TextLambda implements SuspendFunction {
    public final byte kind;
    public final TextContent content;

    public TextLambda(TextContent content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte by = this.kind;
        Unit unit = Unit.INSTANCE;
        TextContent textContent = this.content;
        Composer composer = (Composer) p1;
        int number = (Integer) p2;
        boolean expr;

        switch (by) {
            case 0:
                // expr is false only when the low two bits are exactly 2. For example, flags 6
                // (binary 110) give false and flags 1 give true.
                if ((number & 3) != 2) {
                    expr = true;
                } else {
                    expr = false;
                }

                // Bit 0 of the flags is passed as the first argument. When shouldExecute returns
                // false, nothing is rendered.
                if (composer.shouldExecute(number & 1, expr)) {
                    String text = (textContent == null || textContent.text == null) ? "" : textContent.text;
                    // Every styling argument is zero, null or false, and 262142 is passed as the
                    // final mask.
                    TextKt.RenderText(
                        text,
                        null, 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;

            default:
                // Same flag test as kind 0, so both kinds skip under exactly the same flags.
                if ((number & 3) != 2) {
                    expr = true;
                } else {
                    expr = false;
                }

                if (composer.shouldExecute(number & 1, expr)) {
                    composer.startReplaceableGroup(1396499616);
                    // The label is read through the composer, so it is looked up as part of this
                    // composition.
                    String label = HandlerQueue.stringResource(StringIds.LABEL, composer);
                    composer.setSkipping(false);
                    TextKt.RenderText(
                        label,
                        null, 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }

        // Both kinds return Unit.
        return unit;
    }
}
