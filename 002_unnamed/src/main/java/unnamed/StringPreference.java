/*
 * String-typed preference: stored and default values are strings, coerce and setValue cast the
 * incoming object to String, and fromString returns its input unchanged.
 */
package unnamed;

public final class StringPreference extends BasePreference {

    public StringPreference(String preferenceKey, LazyValueHolder layout, String defaultValue) {
        super(preferenceKey, layout);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public final Object coerce(Object value) {
        return (String) value;
    }

    @Override
    public final Object fromString(String value) {
        return value;
    }

    @Override
    public final void setValue(Object newVal) {
        this.value = (String) newVal;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public final String defaultValue;
    /**
     * Volatile, so a value set on one thread is visible to readers on others.
     */
    public volatile String value;
}
