/*
 * Converts between JSON arrays and Java arrays of one component type fixed at construction.
 * Reading buffers elements in a list, then copies them into a new array of that type. Writing
 * walks any array reflectively and passes each element to the element wrapper.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends TypeAdapter {

    public static final ArrayAdapterFactory FACTORY = new ArrayAdapterFactory();
    public final RuntimeTypeWrapper elementAdapter;
    public final Class componentType;

    static {
        int i = 0x200013 ^ 0xf7ffffe2;
    }

    public ArrayTypeAdapter(JsonParser gson, TypeAdapter componentTypeAdapter, Class componentType) {
        this.elementAdapter = new RuntimeTypeWrapper(gson, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public final Object read(JsonReader in) {
        // A token kind of 9 is consumed with nextNull and gives a null result rather than an empty
        // array.
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        // The element count is unknown until endArray, so items are buffered first.
        ArrayList arrayList = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            arrayList.add(this.elementAdapter.delegate.read(in));
        }
        in.endArray();
        int size = arrayList.size();
        Class cls = this.componentType;
        if (!cls.isPrimitive()) {
            return arrayList.toArray((Object[]) Array.newInstance(cls, size));
        }
        // toArray cannot fill a primitive array, so Array.set unboxes each item, e.g. Integer 5
        // into an int[] slot; a null item here makes Array.set throw.
        Object newInstance = Array.newInstance(cls, size);
        for (int i = 0; i < size; i++) {
            Array.set(newInstance, i, arrayList.get(i));
        }
        return newInstance;
    }

    @Override
    public final void write(JsonWriter2 out, Object array) throws IOException {
        if (array == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.write(out, Array.get(array, i));
        }
        out.endArray();
    }
}
