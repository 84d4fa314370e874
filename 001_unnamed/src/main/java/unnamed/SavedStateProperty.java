package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.internal.SavedStateHandleImpl;

import java.util.LinkedHashMap;
import kotlin.reflect.KProperty;

public final class SavedStateProperty {
    public Object handle;
    public Object key;

    public SavedStateProperty(SavedStateHandle savedStateHandle, String str) {
        this.handle = savedStateHandle;
        this.key = str;
    }

    public Object getValue(Object thisRef, KProperty property) {
        String key = (String) this.key;
        // A null key falls back to the property's name.
        if (key == null) {
            key = property.getName();
        }
        SavedStateHandleImpl savedStateHandle = ((SavedStateHandle) this.handle).驐;
        LinkedHashMap linkedHashMap = savedStateHandle.鬤;
        LinkedHashMap linkedHashMap2 = savedStateHandle.鼛;
        try {
            MutableValue mutableValue = (MutableValue) linkedHashMap2.get(key);
            // A non-null value from the MutableValue entry wins. Otherwise the plain map entry is
            // returned, which may itself be null.
            if (mutableValue != null) {
                Object obj = mutableValue.getValue();
                if (obj != null) {
                    return obj;
                }
            }
            return linkedHashMap.get(key);
        } catch (ClassCastException unused) {
            linkedHashMap.remove(key);
            savedStateHandle.齻.remove(key);
            linkedHashMap2.remove(key);
            return null;
        }
    }

    public SavedStateProperty() {
    }
}
