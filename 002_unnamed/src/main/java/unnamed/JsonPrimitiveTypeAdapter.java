/*
 * Converts JsonPrimitive values to and from JSON; on reading, any non-null token is taken as a
 * string, and a null token yields null.
 */
package unnamed;

import java.io.IOException;

public class JsonPrimitiveTypeAdapter extends TypeAdapter {
	@Override
	public final void write(JsonWriter2 out, Object value) throws IOException {
		JsonPrimitive pi = (JsonPrimitive) value;
		out.writePrimitive(pi);
	}

	@Override
	public final Object read(JsonReader in) {
		switch (in.peek()) {
			// 9 marks a null token
			case 9:
				in.nextNull();
				return null;
			default:
				return new JsonPrimitive(in.nextString());
		}
	}
}
