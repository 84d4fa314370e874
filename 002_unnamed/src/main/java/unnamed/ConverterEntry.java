package unnamed;

/**
 * Pairs a Converter with a target Class; both are fixed when the entry is constructed.
 */
public final class ConverterEntry {
    public final Converter converter;
    public final Class targetClass;

    public ConverterEntry(Class targetClass, Converter converter) {
        this.converter = converter;
        this.targetClass = targetClass;
    }
}
