/*
 * Type adapter that either bypasses the real adapter or defers to one fetched on first use from
 * the factory for the stored type and annotations.
 */
package unnamed;

import java.io.IOException;

public final class DelegatingTypeAdapter extends TypeAdapter {

    public final Excluder type;
    public final boolean nullSafeRead;
    public final boolean nullSafeWrite;
    public final JsonParser factory;
    public final TypeToken annotations;
    public volatile TypeAdapter delegate;

    public DelegatingTypeAdapter(Excluder excluder, boolean read, boolean write, JsonParser jsontreeparser, TypeToken typetoken) {
        this.type = excluder;
        this.nullSafeRead = read;
        this.nullSafeWrite = write;
        this.factory = jsontreeparser;
        this.annotations = typetoken;
    }

    @Override
    public final Object read(JsonReader jsonreader) {
        // With nullSafeRead set, the JSON value is skipped and null is returned, so reading never
        // fetches a delegate.
        if (this.nullSafeRead) {
            jsonreader.skipValue();
            return null;
        }
        TypeAdapter typeadapter = this.delegate;
        // The delegate is looked up lazily and kept in a volatile field so other threads see it;
        // concurrent first calls may each look it up, and the last write remains.
        if (typeadapter == null) {
            typeadapter = this.factory.getAdapter(this.type, this.annotations);
            this.delegate = typeadapter;
        }
        return typeadapter.read(jsonreader);
    }

    @Override
    public final void write(JsonWriter2 jsonwriter, Object obj) throws IOException {
        if (this.nullSafeWrite) {
            jsonwriter.nullValue();
            return;
        }
        TypeAdapter typeadapter = this.delegate;
        if (typeadapter == null) {
            typeadapter = this.factory.getAdapter(this.type, this.annotations);
            this.delegate = typeadapter;
        }
        typeadapter.write(jsonwriter, obj);
    }
}
