/*
 * Turns serialized key bytes into a primitive object. It wraps the bytes with the stored name, a
 * key spec derived from the codec and a RAW prefix type. It then resolves a selector for that
 * context and asks the primitive registry for an instance of primitiveClass.
 */
package unnamed;

/** Creates a primitive of the given class from serialized key data. */
public class ConfigEntry3 {

  public final String name;
  public final Class primitiveClass;
  public final KeyStatusType codec;

  public ConfigEntry3(String keyTemplateName, Class primitiveClass, KeyStatusType codec) {
    this.name = keyTemplateName;
    this.primitiveClass = primitiveClass;
    this.codec = codec;
  }

  public final Object decode(ByteSource keyData) {
    ShapeType keySpec = CoroutineDelayer.shapeTypeOf(codec);
    OutputPrefixType2 parameters = CoroutineDelayer.prefixTypeOf(PrefixKind.RAW);
    AdapterContext adapterKey = AdapterContext.create(name, keyData, keySpec, parameters, null);

    // Both registries are read from their singleton holders on every call, so nothing is cached
    // here.
    BaseSelector selector = ((SelectorRegistry) RegistryHolder.INSTANCE.registry.get()).selectorFor(adapterKey);

    return ((PrimitiveRegistry) PrimitiveRegistry2.INSTANCE.registry.get())
            .getPrimitive(selector, primitiveClass);
  }
}
