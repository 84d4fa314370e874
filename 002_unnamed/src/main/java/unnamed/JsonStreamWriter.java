/*
 * Emits JSON text into the character builder of an ActionHolder, with one writer object per
 * ContainerType. Writers for the same output share a stateStack array indexed by the type's
 * ordinal, so forField reuses an existing writer when nesting changes the type. writeField and
 * writeNamedField first emit the separator and key through writeSeparator. writeDiscriminated may
 * then record a discriminator that the next forField writes as the first member. writingValue, set
 * by writeSeparator for map and pair containers, makes writeInt and writeLong quote numbers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.Iterator;

/**
 * Writes JSON to its output, keeping track of the current container type
 * and of a class discriminator that is still to be written.
 */
public final class JsonStreamWriter {
    public final Object output;
    public final Object config;
    public final Object currentState;
    public final Object stateStack;

    public Object pendingDiscriminator;
    public Serializable pendingDiscriminatorValue;
    public boolean writingValue;

    /**
     * Starts the pending discriminator value at Discriminators.NO_VALUE and creates two
     * WriterState objects bound to this writer.
     */
    public JsonStreamWriter(Context context, BillingManager manager, ActionModeCallback2 state) {
        int initValue = InitConstants.value;
        this.pendingDiscriminatorValue = Discriminators.NO_VALUE;
        this.output = context;
        this.config = manager;
        this.currentState = state;
        this.stateStack = new WriterState(this, true);
        this.pendingDiscriminator = new WriterState(this, false);
    }

    /**
     * Stores this writer in stateStack at its container type's ordinal, replacing any earlier
     * entry, so later forField calls for that type return it. A null stateStack turns this sharing
     * off.
     */
    public JsonStreamWriter(ActionHolder output, WriterConfig config, ContainerType state, JsonStreamWriter[] stateStack) {
        this.output = output;
        this.config = config;
        this.currentState = state;
        this.stateStack = stateStack;
        int stateIndex = state.ordinal();
        if (stateStack != null) {
            JsonStreamWriter existing = stateStack[stateIndex];
            if (existing == null && existing == this) {
                return;
            }
            stateStack[stateIndex] = this;
        }
    }

    public final void writeNull() {
        ActionHolder output = (ActionHolder) this.output;
        DialogBuilder2 builder = output.builder;
        builder.append2("null");
    }

    /**
     * Opens a nested structure. It writes the opening character of the resolved container type and
     * sets output.first so the first member gets no leading comma. A pending discriminator is
     * written once as the first key and value, using descriptor.グ() when no value was recorded,
     * and both pending fields are then cleared. It returns this writer for the same type,
     * otherwise the one cached in stateStack, otherwise a new one that caches itself.
     */
    public final JsonStreamWriter forField(dps descriptor) {
        JsonStreamWriter[] stateStack = (JsonStreamWriter[]) this.stateStack;
        WriterConfig config = (WriterConfig) this.config;
        ContainerType newState = DialogHelpers.resolveType(config, descriptor);
        char openChar = newState.openChar;
        ActionHolder output = (ActionHolder) this.output;
        output.writeChar(openChar);
        output.first = true;
        Object pendingDiscriminator = this.pendingDiscriminator;
        if (pendingDiscriminator != null) {
            Serializable serializable = this.pendingDiscriminatorValue;
            String discriminatorValue = serializable != null ? (String) serializable : descriptor.グ();
            output.writeIndent();
            this.writeString((String) pendingDiscriminator);
            output.writeChar(':');
            this.writeString(discriminatorValue);
            this.pendingDiscriminator = null;
            this.pendingDiscriminatorValue = null;
        }
        if ((ContainerType) this.currentState == newState) {
            return this;
        }
        if (stateStack != null) {
            JsonStreamWriter stateWriter = stateStack[newState.ordinal()];
            if (stateWriter != null) {
                return stateWriter;
            }
        }
        return new JsonStreamWriter((ActionHolder) this.output, config, newState, stateStack);
    }

    /**
     * When the schema's 驂() is true, the value goes to the serializer even if it is null;
     * otherwise a null value is written as the literal null.
     */
    public final void writeField(dps descriptor, int index, Codec serializer, Object value) {
        this.writeSeparator(descriptor, index);
        if (serializer.getSchema().驂()) {
            this.writeDiscriminated(serializer, value);
            return;
        }
        if (value == null) {
            this.writeNull();
            return;
        }
        this.writeDiscriminated(serializer, value);
    }

    /**
     * Unlike writeField, this never writes null itself; the serializer always receives the value
     * as given.
     */
    public final void writeNamedField(dps descriptor, int index, Codec serializer, Object value) {
        this.writeSeparator(descriptor, index);
        this.writeDiscriminated(serializer, value);
    }

    /**
     * A discriminator is chosen only when the configured kind maps to method index 1 and the
     * schema kind is KIND_A or KIND_B. Indices 0 and 2 write the value without one, and any other
     * index calls Errors.unreachable and returns without writing. The chosen name and the schema's
     * グ() value wait until the next forField consumes them.
     */
    public final void writeDiscriminated(Codec serializer, Object value) {
        String discriminator = null;
        TypeInfo typeInfo = ((WriterConfig) config).typeInfo;
        int methodIndex = AnchorTypeUtil.toMethodIndex(typeInfo.kind);
        if (methodIndex != 0) {
            if (methodIndex != 1) {
                if (methodIndex != 2) {
                    Errors.unreachable();
                    return;
                }
            } else {
                y6 kind = serializer.getSchema().ص();
                if (Intrinsics.areEqual(kind, StructureKinds.KIND_A) || Intrinsics.areEqual(kind, StructureKinds.KIND_B)) {
                    // An annotated discriminator wins over the configured one
                    Iterator iterator = serializer.getSchema().getAnnotations().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            discriminator = (String) typeInfo.discriminatorName;
                            break;
                        }
                        Annotation annotation = (Annotation) iterator.next();
                        if (annotation instanceof JsonDiscriminator) {
                            discriminator = ((JsonDiscriminator) annotation).discriminator();
                            break;
                        }
                    }
                }
            }
        }
        if (discriminator != null) {
            String elementName = serializer.getSchema().グ();
            this.pendingDiscriminator = discriminator;
            this.pendingDiscriminatorValue = elementName;
        }
        serializer.write(this, value);
    }

    /**
     * Writes value as a quoted string straight into the builder's array. The fast path reserves
     * length plus 2, copies the characters and then scans them; a character past ESCAPE_FLAGS or
     * with flag 0 is kept as is. For example, "ab" at count 10 puts quotes at 10 and 13 and
     * letters at 11 and 12, leaving count at 14.
     */
    public final void writeString(String value) {
        DialogBuilder2 builder = ((ActionHolder) output).builder;
        int capacity = value.length() + 2;
        builder.ensureCapacity(builder.count, capacity);
        char[] buffer = (char[]) builder.data;
        int quoteIndex = builder.count;
        int index = quoteIndex + 1;
        buffer[quoteIndex] = '"';
        int length = value.length();
        value.getChars(0, length, buffer, index);
        int endIndex = length + index;
        int i = index;
        while (i < endIndex) {
            char c = buffer[i];
            byte[] flags = EscapeTables.ESCAPE_FLAGS;
            if (c >= flags.length || flags[c] == 0) {
                i++;
                continue;
            }
            // An escape is needed: rewrite the rest of the string from this character on
            int valueLength = value.length();
            // Restarts from the matching position in value and overwrites the copied characters.
            // Flag 1 inserts the whole ESCAPE_STRINGS entry, and any other non-zero flag writes a
            // backslash followed by the flag as a character. Room for two characters is reserved
            // before each step.
            for (int j = i - index; j < valueLength; j++) {
                builder.ensureCapacity(i, 2);
                char ch = value.charAt(j);
                byte[] escapeFlags = EscapeTables.ESCAPE_FLAGS;
                int next;
                if (ch < escapeFlags.length) {
                    byte flag = escapeFlags[ch];
                    if (flag != 0) {
                        if (flag == 1) {
                            String escapedString = EscapeTables.ESCAPE_STRINGS[ch];
                            builder.ensureCapacity(i, escapedString.length());
                            char[] data = (char[]) builder.data;
                            escapedString.getChars(0, escapedString.length(), data, i);
                            i = builder.count = escapedString.length() + i;
                            continue;
                        }
                        char[] data = (char[]) builder.data;
                        data[i] = '\\';
                        data[i + 1] = (char) flag;
                        i += 2;
                        builder.count = i;
                        continue;
                    }
                    char[] data = (char[]) builder.data;
                    next = i + 1;
                    data[i] = ch;
                } else {
                    char[] data = (char[]) builder.data;
                    next = i + 1;
                    data[i] = ch;
                }
                i = next;
            }
            // Plain characters in this loop do not update count, so the closing quote goes at the
            // final position and count is moved past it here.
            builder.ensureCapacity(i, 1);
            ((char[]) builder.data)[i] = '"';
            builder.count = i + 1;
            return;
        }
        buffer[endIndex] = '"';
        builder.count = endIndex + 1;
    }

    /**
     * Clears output.first and writes the closing character of this writer's container type.
     */
    public final void endStructure() {
        ContainerType state = (ContainerType) this.currentState;
        ActionHolder output = (ActionHolder) this.output;
        output.first = false;
        output.writeChar(state.closeChar);
    }

    /**
     * When writingValue is set, as for a map key, the number is written as a quoted string such as
     * "5"; otherwise it is appended raw.
     */
    public final void writeInt(int i) {
        if (this.writingValue) {
            this.writeString(String.valueOf(i));
        } else {
            ((ActionHolder) this.output).builder.append2(String.valueOf((long) i));
        }
    }

    /**
     * Follows the same quoting rule as writeInt.
     */
    public final void writeLong(long l) {
        if (this.writingValue) {
            this.writeString(String.valueOf(l));
        } else {
            ((ActionHolder) this.output).builder.append2(String.valueOf(l));
        }
    }

    /**
     * Writes what goes before the element at index, chosen by the container ordinal. Ordinal 1
     * only adds a comma, unless this is the first element, and an indent. Any ordinal other than
     * 1, 2 and 3 writes an optional comma, an indent, the descriptor's name for index as a quoted
     * key, a colon and a space.
     */
    public final void writeSeparator(dps descriptor, int index) {
        ActionHolder output = (ActionHolder) this.output;
        int state = ((ContainerType) this.currentState).ordinal();
        boolean true_ = true;
        switch (state) {
            default: {
                if (!output.first) {
                    output.writeChar(',');
                }
                output.writeIndent();
                DialogHelpers.prepareField((WriterConfig) config, descriptor);
                this.writeString(descriptor.驐(index));
                output.writeChar(':');
                output.writeSpace();
                break;
            }
            case 1: {
                if (!output.first) {
                    output.writeChar(',');
                }
                output.writeIndent();
                break;
            }
            // Map entries alternate between key and value. When output.first is false, an even
            // index writes a comma and indent and sets writingValue, while an odd index writes a
            // colon and space and clears it. For example, at index 4 an int key 7 comes out as
            // "7", and at index 5 the value 7 stays unquoted.
            case 2: {
                if (!output.first) {
                    if (index % 2 == 0) {
                        output.writeChar(',');
                        output.writeIndent();
                    } else {
                        output.writeChar(':');
                        output.writeSpace();
                        true_ = false;
                    }
                    this.writingValue = true_;
                } else {
                    this.writingValue = true;
                    output.writeIndent();
                }
                break;
            }
            // Handles a two-element pair. Index 0 sets writingValue, index 1 writes a comma and
            // space and clears it, and no indent is written.
            case 3: {
                if (index == 0) {
                    this.writingValue = true;
                }
                if (index == 1) {
                    output.writeChar(',');
                    output.writeSpace();
                    this.writingValue = false;
                }
                break;
            }
        }
    }

    /**
     * Always returns false, so nothing here asks callers to drop null members.
     */
    public final boolean shouldSkipNull() {
        return false;
    }
}
