/*
 * Streams values to a Writer as JSON through Android's JsonWriter. encodeValue picks a shape by
 * runtime type: null, numbers, byte arrays as Base64 strings, other arrays and collections as JSON
 * arrays, and maps with String keys as objects. After those it tries per-class object encoders,
 * per-class value encoders, enums, and finally the fallback encoder. The FieldKey writers and
 * encodeField emit a name followed by a value, recursing into encodeValue for anything
 * non-primitive, and every path returns this for chaining.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonValueWriter implements ValueWriter2, ValueWriter {

    /**
     * Set true by the only constructor and never changed, so ensureOpen always passes for this
     * writer.
     */
    public final boolean isTopLevel;
    public final JsonWriter writer;
    /**
     * Maps a Class to an ObjectTypeEncoder whose output is wrapped in braces; it is looked up by
     * exact class, before typeAdapters.
     */
    public final HashMap encoders;
    /**
     * Maps a Class to a ProtoEncoder that writes the whole value itself, with no braces added.
     */
    public final HashMap typeAdapters;
    public final FallbackEncoder fallbackEncoder;
    /**
     * When true, fields whose value is null are left out entirely instead of being written with a
     * null value.
     */
    public final boolean inlineNulls;

    public JsonValueWriter(final Writer out, final HashMap encoders, final HashMap typeAdapters,
                           final FallbackEncoder fallbackEncoder, final boolean inlineNulls) {
        this.isTopLevel = true;
        this.writer = new JsonWriter(out);
        this.encoders = encoders;
        this.typeAdapters = typeAdapters;
        this.fallbackEncoder = fallbackEncoder;
        this.inlineNulls = inlineNulls;
    }

    @Override
    public final ValueWriter writeString(final String value) throws IOException {
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeBooleanValue(final boolean value) throws IOException {
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * Recursion handles nesting: an Object[] holding int[] elements becomes an array of arrays,
     * and null elements become JSON null.
     */
    public final JsonValueWriter encodeValue(final Object object) {
        try {
            final JsonWriter writer = this.writer;
            if (object == null) {
                writer.nullValue();
            } else if (object instanceof Number) {
                writer.value((Number) object);
            } else if (object.getClass().isArray()) {
                // Base64 flag 2 (NO_WRAP) keeps the encoded string free of line breaks, so the
                // bytes {1, 2, 3} are written as the string "AQID".
                if (object instanceof byte[]) {
                    ensureOpen();
                    String encoded = Base64.encodeToString((byte[]) object, 2);
                    writer.value(encoded);
                } else {
                    // Primitive arrays are written element by element, so int[]{1, 2} becomes
                    // [1,2].
                    writer.beginArray();
                    if (object instanceof int[]) {
                        final int[] arr = (int[]) object;
                        final int len = arr.length;
                        for (int idx = 0; idx < len; idx++) {
                            writer.value(arr[idx]);
                        }
                    } else if (object instanceof long[]) {
                        final long[] arr2 = (long[]) object;
                        final int len2 = arr2.length;
                        for (int i = 0; i < len2; i++) {
                            final long item2 = arr2[i];
                            ensureOpen();
                            writer.value(item2);
                        }
                    } else if (object instanceof double[]) {
                        final double[] arr1 = (double[]) object;
                        final int len3 = arr1.length;
                        for (int i = 0; i < len3; i++) {
                            writer.value(arr1[i]);
                        }
                    } else if (object instanceof boolean[]) {
                        final boolean[] arr = (boolean[]) object;
                        final int n = arr.length;
                        for (int i = 0; i < n; i++) {
                            writer.value(arr[i]);
                        }
                    } else if (object instanceof Number[]) {
                        final Number[] arr = (Number[]) object;
                        int len = arr.length;
                        for (int i = 0; i < len; i++) {
                            encodeValue(arr[i]);
                        }
                    } else {
                        final Object[] arr = (Object[]) object;
                        final int n = arr.length;
                        for (int i = 0; i < n; i++) {
                            encodeValue(arr[i]);
                        }
                    }
                    writer.endArray();
                }
            } else if (object instanceof Collection) {
                final Collection<?> collection = (Collection<?>) object;
                writer.beginArray();
                final Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    encodeValue(iterator.next());
                }
                writer.endArray();
            } else if (object instanceof Map) {
                final Map<?, ?> map = (Map<?, ?>) object;
                writer.beginObject();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
                    final Object key = entry.getKey();
                    try {
                        encodeField(entry.getValue(), (String) key);
                    } catch (ClassCastException cce) {
                        throw new EncodeFailure(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), (Throwable) cce);
                    }
                }
                writer.endObject();
            } else {
                final ObjectTypeEncoder encoder = (ObjectTypeEncoder) this.encoders.get(object.getClass());
                if (encoder != null) {
                    writer.beginObject();
                    encoder.encode(object, this);
                    writer.endObject();
                } else {
                    // Checked only when no object encoder is registered for the exact class.
                    final ProtoEncoder valueEncoder = (ProtoEncoder) this.typeAdapters.get(object.getClass());
                    if (valueEncoder != null) {
                        valueEncoder.encode(object, this);
                    } else if (object instanceof Enum) {
                        String name;
                        if (object instanceof ProtoEnum2) {
                            final int id = ((ProtoEnum2) object).getNumber();
                            ensureOpen();
                            writer.value(id);
                        } else {
                            name = ((Enum) object).name();
                            ensureOpen();
                            writer.value(name);
                        }
                    } else {
                        writer.beginObject();
                        this.fallbackEncoder.encode(object, this);
                        // The fallback encoder is not expected to return normally.
                        throw null;
                    }
                }
            }
            return this;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * With inlineNulls true a null value writes nothing, so a map {"a": null} gives {}; with it
     * false the name is written followed by null, giving {"a":null}.
     */
    public final JsonValueWriter encodeField(final Object value, final String name) throws IOException {
        if (this.inlineNulls) {
            if (value != null) {
                ensureOpen();
                this.writer.name(name);
                encodeValue(value);
            }
        } else {
            ensureOpen();
            this.writer.name(name);
            if (value == null) {
                this.writer.nullValue();
            } else {
                encodeValue(value);
            }
        }
        return this;
    }

    /**
     * Primitive fields always write their name, because they cannot be null and inlineNulls does
     * not apply to them.
     */
    @Override
    public final ValueWriter2 writeBoolean(final FieldKey fieldDescriptor, final boolean value) throws IOException {
        final String name = fieldDescriptor.name;
        ensureOpen();
        this.writer.name(name);
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueWriter2 writeLong(final FieldKey fieldDescriptor, final long j) throws IOException {
        final String name = fieldDescriptor.name;
        ensureOpen();
        this.writer.name(name);
        ensureOpen();
        this.writer.value(j);
        return this;
    }

    @Override
    public final ValueWriter2 writeInt(final FieldKey fieldDescriptor, final int value) throws IOException {
        final String name = fieldDescriptor.name;
        ensureOpen();
        this.writer.name(name);
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * Routed through encodeField, so object fields follow the inlineNulls rule.
     */
    @Override
    public final ValueWriter2 writeObject(final FieldKey fieldDescriptor, final Object obj) throws IOException {
        encodeField(obj, fieldDescriptor.name);
        return this;
    }

    @Override
    public final ValueWriter2 writeDouble(final FieldKey fieldDescriptor, final double d) throws IOException {
        final String name = fieldDescriptor.name;
        ensureOpen();
        this.writer.name(name);
        ensureOpen();
        this.writer.value(d);
        return this;
    }

    /**
     * Called before writes to guard against using a stale context; when isTopLevel is false it
     * reports an illegal state.
     */
    public final void ensureOpen() {
        if (!this.isTopLevel) {
            Failures.illegalState("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable,
        // checked or not, propagates unchanged; the RuntimeException return type only lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
