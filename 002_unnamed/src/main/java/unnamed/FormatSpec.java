/*
 * Abstract base for specs identified by an index, with overridable start and end hooks and
 * abstract apply and transform steps.
 */
package unnamed;

import java.util.List;

public abstract class FormatSpec {
    public final int index;
    public Object formatOptions;

    public FormatSpec(int index) {
        this.index = index;
    }

    /**
     * Requires non-null options and a non-negative index; for -1 the error message is built from
     * "invalid index: " and the number.
     */
    public FormatSpec(ul0 formatOptions, int index) {
        if (formatOptions == null) {
            Errors.raise("format options cannot be null");
            throw null;
        }
        if (index < 0) {
            int length = String.valueOf(index).length();
            Errors.raise(MessageBuilder.build(index, "invalid index: ", new StringBuilder(length + 15)));
            throw null;
        }
        this.index = index;
        this.formatOptions = formatOptions;
    }

    public void appendHex(TextSink textSink, Object argument) {
        // Writes the argument's hashCode in base 16 using formatOptions, which stays null when the
        // index-only constructor was used.
        textSink.writeInt(argument.hashCode(), Radix.HEX, (ul0) formatOptions);
    }

    public void onStart(InsetsAnimationCompat animation) {
    }

    public void onEnd(InsetsAnimationCompat co) {
    }

    public abstract SlotHolder apply(InsetsAnimationCompat co, SlotHolder interpolatedInsets);

    public abstract WindowInsets3 transform(WindowInsets3 startInsets, List runningAnimations);
}
