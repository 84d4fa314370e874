/*
 * Keeps one shared Converter, built from a ConverterSeed of kind 22.
 */
package unnamed;

public abstract class SerializerHolder4 {
    public static final Converter converter = new Converter(new ConverterSeed((byte) 22), (byte) 0);
}
