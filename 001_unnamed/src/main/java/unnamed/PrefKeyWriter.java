/*
 * Function that writes a long preference under the given key prefixed with "p_", building the key
 * in one shared StringBuilder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PrefKeyWriter implements Function2 {
    public final StringBuilder builder;
    public final PrefsStore.Editor editor;

    public PrefKeyWriter(StringBuilder builder, PrefsStore.Editor editor) {
        this.builder = builder;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        String key = (String) obj;
        Long value = (Long) obj1;
        StringBuilder sb = builder;
        // Resetting the length drops the key left from the previous call.
        sb.setLength(0);
        key = sb.append("p_").append(key).toString();
        // A null value is stored as 0. For example, key "size" with null is written as p_size = 0.
        long l = value == null ? 0L : value;
        editor.putLong(l, key);
        return null;
    }
}
