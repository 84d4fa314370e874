/*
 * Pairs how one kind of value is written and read with the descriptor of its schema.
 */
package unnamed;

public interface Codec {

    void write(JsonStreamWriter writer, Object value);

    Object read(DataDecoder reader);

    SerialDescriptor getSchema();
}
