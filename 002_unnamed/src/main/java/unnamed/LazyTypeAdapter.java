/*
 * Type adapter that builds its real adapter on first need from adapterFactory, annotations and
 * typeToken, and keeps it in cachedAdapter. Reading always goes through that cached adapter.
 * Writing forwards to it when no typeHint is set. With a hint, it writes the value itself as a
 * string of the form name (code).
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public final class LazyTypeAdapter extends DelegatingTypeAdapter {
    public final JsonParser adapterFactory;
    public final ProviderFactory annotations;
    /**
     * Volatile, so an adapter stored by one thread is seen by others; two threads may each build
     * one, and the last store wins.
     */
    public volatile TypeAdapter cachedAdapter;
    public final boolean nullSafe;
    public final TypeToken typeToken;
    public final TypeHint typeHint;

    public LazyTypeAdapter(TypeHint typeHint, JsonParser jsonParser, TypeToken typeToken, ProviderFactory providerFactory, boolean z) {
        this.typeHint = typeHint;
        this.adapterFactory = jsonParser;
        this.typeToken = typeToken;
        this.annotations = providerFactory;
        this.nullSafe = z;
    }

    @Override
    public final TypeAdapter delegate() {
        if (this.typeHint != null) {
            // With a type hint this adapter does its own writing, so it returns itself.
            return this;
        }
        TypeAdapter typeAdapter = this.cachedAdapter;
        if (typeAdapter == null) {
            TypeAdapter create = this.adapterFactory.create(this.annotations, this.typeToken);
            this.cachedAdapter = create;
            return create;
        }
        return typeAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        TypeAdapter typeAdapter = this.cachedAdapter;
        if (typeAdapter == null) {
            typeAdapter = this.adapterFactory.create(this.annotations, this.typeToken);
            this.cachedAdapter = typeAdapter;
        }
        return typeAdapter.read(jsonReader);
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        TypeHint hint = this.typeHint;
        if (hint == null) {
            delegate().write(jsonWriter2, obj);
        } else if (this.nullSafe && obj == null) {
            jsonWriter2.nullValue();
        } else {
            Type type = this.typeToken.type;
            AdErrorCode adErrorCode = (AdErrorCode) obj;
            // For example, a constant named X with code 3 is written as the string X (3) through
            // TypeAdapters.calendarAdapter.
            JsonPrimitiveValue primitive = new JsonPrimitiveValue(adErrorCode.name() + " (" + (int) adErrorCode.code + ")");
            ElementTypeAdapter elementAdapter = TypeAdapters.calendarAdapter;
            elementAdapter.getClass();
            elementAdapter.write(primitive, jsonWriter2);
        }
    }
}
