/*
 * Edit command that ends composition by setting the buffer's composing range to -1, -1; every
 * instance is equal to every other and hashes by the class.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class FinishComposingTextCommand implements EventListener {
    @Override // unnamed.EventListener
    public final void execute(Event4 buffer) {
        buffer.composingStart = -1;
        buffer.composingEnd = -1;
    }

    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
