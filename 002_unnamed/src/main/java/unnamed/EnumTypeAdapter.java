/*
 * Maps enum constants to and from JSON strings using three lookup tables built once by reflection
 * over the enum's declared fields. read consults the serialized-name table, which also holds
 * alternates, and falls back to the toString table; write uses the reverse table. For a constant
 * whose AlternateNames has value "foo" and alternate {"f"} and whose toString is "Foo", reading
 * "foo", "f" or "Foo" all yield it, and writing it produces "foo".
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter extends TypeAdapter {
    public static final NamingPolicy NAMING_POLICY = new NamingPolicy();
    public final HashMap nameToConstant = new HashMap<>();
    public final HashMap toStringToConstant = new HashMap<>();
    public final HashMap constantToName = new HashMap<>();

    public EnumTypeAdapter(Class cls) {
        String value;
        try {
            Field[] declaredFields = cls.getDeclaredFields();
            int length = declaredFields.length;
            int count = 0;
            // Compact the enum constants to the front of the array
            for (int index = 0; index < length; index++) {
                Field field = declaredFields[index];
                if (field.isEnumConstant()) {
                    declaredFields[count] = field;
                    count++;
                }
            }
            Field[] fieldArr = Arrays.copyOf(declaredFields, count);
            // setAccessible is applied to the constants only, so get(null) below can read them
            // even when they are not public.
            AccessibleObject.setAccessible(fieldArr, true);
            for (Field field2 : fieldArr) {
                Enum constant = (Enum) field2.get(null);
                String name = constant.name();
                String serializationName = constant.toString();
                AlternateNames alternateNames = field2.getAnnotation(AlternateNames.class);
                if (alternateNames != null) {
                    String annotatedName = alternateNames.value();
                    // Alternates are entered before the primary name, so if one string is both,
                    // the primary mapping wins; between constants, the later one in field order
                    // wins a clash.
                    for (String alternate : alternateNames.alternate()) {
                        this.nameToConstant.put(alternate, constant);
                    }
                    value = annotatedName;
                } else {
                    value = name;
                }
                this.nameToConstant.put(value, constant);
                this.toStringToConstant.put(serializationName, constant);
                this.constantToName.put(constant, value);
            }
        } catch (IllegalAccessException e) {
            ExceptionUtil.rethrow(e);
            throw null;
        }
    }

    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader jsonReader) {
        // A JSON null is consumed and mapped to Java null rather than looked up.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        Enum constant = (Enum) this.nameToConstant.get(nextString);
        // Strings found in neither table produce null, not an exception.
        return constant == null ? (Enum) this.toStringToConstant.get(nextString) : constant;
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter2 jsonWriter2, Object value) throws IOException {
        Enum constant = (Enum) value;
        jsonWriter2.value(constant == null ? null : (String) this.constantToName.get(constant));
    }
}
