/*
 * Describes how one Java field maps to JSON: its JSON name, the reflected field, an optional
 * accessor method, value and element adapters, and serialize/deserialize flags. write reads the
 * value through the accessor when one is set, otherwise straight from the field, and passes it to
 * the value adapter under the JSON name.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    public final String jsonName;
    public final Field field;
    public final String fieldName;
    public final Method accessorMethod;
    public final TypeAdapter valueAdapter;
    public final TypeAdapter elementAdapter;
    public final boolean serialized;
    public final boolean deserialized;

    public BoundField(String jsonName, Field field, Method accessorMethod, TypeAdapter valueAdapter, TypeAdapter elementAdapter, boolean serialized, boolean deserialized) {
        this.accessorMethod = accessorMethod;
        this.valueAdapter = valueAdapter;
        this.elementAdapter = elementAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.jsonName = jsonName;
        this.field = field;
        // fieldName comes from the reflected field, not from jsonName, so the two can differ.
        this.fieldName = field.getName();
    }

    public final void write(JsonWriter2 writer, Object self) throws IllegalAccessException {
        Object result;
        if (accessorMethod != null) {
            try {
                result = accessorMethod.invoke(self);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the accessor is rethrown as a FailureException
                // carrying the accessor's own cause, not the reflection wrapper.
                throw new FailureException(StringFormatter.format("Accessor ", MethodDescriber.describe(accessorMethod, false), " threw exception"), e.getCause());
            }
        } else {
            result = field.get(self);
        }
        // A value that is the object itself is skipped before the name is written, so a
        // self-reference writes neither name nor value.
        if (result == self) {
            return;
        }
        writer.name(jsonName);
        valueAdapter.write(writer, result);
    }
}
