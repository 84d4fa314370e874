/*
 * Returns the shared SerializerObject.instance from every call to serializer().
 */
package unnamed;

public final class SerializerProvider {
    public final Serializer serializer() {
        return SerializerObject.instance;
    }
}
