/*
 * Reads JSON of any shape into lists, Table maps and scalars, and writes arbitrary objects by
 * delegating to the adapter for their runtime class. Reading is iterative: an explicit ArrayDeque
 * of open parents replaces recursion, so nesting depth is bounded by the heap rather than the call
 * stack.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter {
    public static final AdapterFactory FACTORY;
    public final JsonParser gson;
    /**
     * Passed to HashCombiner.readNumber to choose how numeric tokens are represented.
     */
    public final int numberStrategy;

    static {
        FACTORY = new AdapterFactory(1);
    }

    public ObjectTypeAdapter(JsonParser gson, int numberStrategy) {
        this.gson = gson;
        this.numberStrategy = numberStrategy;
    }

    @Override  // unnamed.TypeAdapter
    public final Object read(JsonReader reader) {
        int token = reader.peek();
        Object current;
        // Only ordinals 0 and 2 open containers; every other token is a scalar read by
        // readForToken.
        switch(AnchorTypeUtil.ordinalOf(token)) {
            case 0: {
                reader.beginArray();
                current = new ArrayList();
                break;
            }
            case 2: {
                reader.beginObject();
                current = new Table(true);
                break;
            }
            default: {
                current = null;
            }
        }
        if(current == null) {
            return this.readForToken(token, reader);
        }
        ArrayDeque stack = new ArrayDeque();
        while(true) {
            if(reader.hasNext()) {
                // Inside a map each entry starts with its name; inside a list there is none, so
                // name stays null.
                String name = current instanceof Map ? reader.nextName() : null;
                int nextToken = reader.peek();
                Object value;
                switch(AnchorTypeUtil.ordinalOf(nextToken)) {
                    case 0: {
                        reader.beginArray();
                        value = new ArrayList();
                        break;
                    }
                    case 2: {
                        reader.beginObject();
                        value = new Table(true);
                        break;
                    }
                    default: {
                        value = null;
                    }
                }
                boolean isContainer = value != null;
                if(value == null) {
                    value = this.readForToken(nextToken, reader);
                }
                // A new container is attached to its parent before it is filled, so no second
                // insert is needed once its contents are read.
                if(current instanceof List) {
                    ((List)current).add(value);
                }
                else {
                    ((Map)current).put(name, value);
                }
                // For [1,[2]], the outer list takes 1, then the inner list is added and the outer
                // pushed, and 2 goes into the inner list; the inner then closes, the outer is
                // popped and closes, and with the stack empty it is returned.
                if(isContainer) {
                    stack.addLast(current);
                    current = value;
                }
                continue;
            }
            // When the current container has no more entries, its end token is consumed before
            // stepping back to the parent.
            if(current instanceof List) {
                reader.endArray();
            }
            else {
                reader.endObject();
            }
            if(stack.isEmpty()) {
                return current;
            }
            current = stack.removeLast();
        }
    }

    /**
     * Token ordinals 5 to 8 map to string, number, boolean and null; anything else reports failure
     * and returns null.
     */
    public final Serializable readForToken(int token, JsonReader reader) {
        switch(AnchorTypeUtil.ordinalOf(token)) {
            case 5: {
                return reader.nextString();
            }
            case 6: {
                return HashCombiner.readNumber(this.numberStrategy, reader);
            }
            case 7: {
                return reader.nextBoolean();
            }
            case 8: {
                reader.nextNull();
                return null;
            }
            default: {
                KeyDispatcher.fail(("Unexpected token: " + StringHelpers.tokenName(token)));
                return null;
            }
        }
    }

    @Override  // unnamed.TypeAdapter
    public final void write(JsonWriter2 writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
            return;
        }
        Class type = value.getClass();
        TypeAdapter adapter = this.gson.getAdapter(new TypeToken(type));
        // If the lookup yields this kind of adapter again, delegating would call back into write
        // for the same value, so an empty object is written instead.
        if(adapter instanceof ObjectTypeAdapter) {
            writer.beginObject();
            writer.endObject();
            return;
        }
        adapter.write(writer, value);
    }
}
