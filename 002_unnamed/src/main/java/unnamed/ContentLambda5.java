/*
 * A two-argument callback that draws the stored message as a text block through a UiComposer, with
 * its path chosen by the type byte. It expects obj to be a UiComposer and obj2 to be a boxed
 * Integer of flags; other argument types fail with a ClassCastException. Types 0 to 7 all run the
 * same body, while any other value also wraps the drawing in a composer group. Every path returns
 * UnitResult.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda5 implements Function2 {
    /**
     * Chooses the switch branch in invoke. Values 0 to 7 share one body, and anything else takes
     * the grouped default.
     */
    public final byte type;
    /**
     * The text drawn by every branch; it is the only argument to TextBlock.draw that comes from
     * this object.
     */
    public final String message;

    /**
     * The argument order is message first, type second, which is the reverse of the field order.
     */
    public ContentLambda5(String message, byte type) {
        this.type = type;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                // shouldCompose receives bit 0 of flags and whether the low two bits differ from
                // 2. Flags 2 gives (0, false), flags 3 gives (1, true) and flags 0 gives (0,
                // true).
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // Only the message varies. Every other argument is a fixed null, zero or
                    // false, plus the composer and a trailing constant passed unchanged.
                    TextBlock.draw(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When composition is declined, the composer skips to the end of the current
                    // group instead of drawing.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 1 to 7 repeat case 0 exactly, so editing one of them alone makes that type
            // behave differently from the rest.
            case 1: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    TextBlock.draw(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    TextBlock.draw(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    TextBlock.draw(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    TextBlock.draw(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    TextBlock.draw(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    TextBlock.draw(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    TextBlock.draw(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // Only the default branch opens its own group, with a fixed key, around the
                    // draw call.
                    composer.startGroup(-2096913532);
                    TextBlock.draw(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // startGroup and endGroup must stay paired around the draw call on this path.
                    composer.endGroup(false);
                } else {
                    // No group is opened on this path, so none is closed.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
