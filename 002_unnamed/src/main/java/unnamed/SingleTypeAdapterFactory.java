/*
 * Returns one shared adapter when the requested raw type is exactly either of two classes, and
 * null otherwise.
 */
package unnamed;

public final class SingleTypeAdapterFactory implements ProviderFactory {
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;

    public SingleTypeAdapterFactory(Class first, Class second, TypeAdapter adapter2) {
        this.firstType = first;
        this.secondType = second;
        this.adapter = adapter2;
    }

    public String toString() {
        return "Factory[type=" + this.secondType.getName() + "+" + this.firstType.getName() + ",adapter=" + this.adapter + "]";
    }

    public TypeAdapter create(JsonParser parser, TypeToken typeToken) {
        Class<?> rawType = typeToken.rawType;
        // This is an identity comparison, so subclasses or implementations of the two stored
        // classes never match.
        if (rawType == firstType || rawType == secondType) {
            return adapter;
        }
        return null;
    }
}
