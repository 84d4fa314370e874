package unnamed;

import androidx.lifecycle.SavedStateHandle;

import kotlin.reflect.KProperty;

public final class SavedStateProperty<T> {
    public Object handle;
    public Object key;

    public SavedStateProperty(SavedStateHandle savedStateHandle, String key) {
        this.handle = savedStateHandle;
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        String key = (String) this.key;
        // A null key falls back to the property's name.
        if (key == null) {
            key = property.getName();
        }
        // The handle's value, from its flow when it has one; a value of another type is dropped.
        return (T) ((SavedStateHandle) this.handle).get(key);
    }

    /** Stores the value in the handle under the key (the property's name when the key is null). */
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        String key = (String) this.key;
        if (key == null) {
            key = property.getName();
        }
        ((SavedStateHandle) this.handle).set(key, value);
    }

    public SavedStateProperty() {
    }
}
