package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * One in-memory setting value. A set with notify posts a change to the repository's live data, so
 * its observers reload.
 */
public final class Pref<T> {
    private volatile T value;
    private final MutableLiveData<Object> changed;

    public Pref(T value, MutableLiveData<Object> changed) {
        this.value = value;
        this.changed = changed;
    }

    public final T get() {
        return value;
    }

    public final void set(T newValue, boolean notify) {
        value = newValue;
        if (notify) {
            changed.postValue(newValue);
        }
    }
}
