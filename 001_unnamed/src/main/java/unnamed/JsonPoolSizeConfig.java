/*
 * Reads the pool size once at class load from the kotlinx.serialization.json.pool.size system
 * property; if it is missing, not an integer, or reading throws, poolSize is 1 << 21, which is
 * 2097152.
 */
package unnamed;

public final class JsonPoolSizeConfig {
    public static final int poolSize;

    static {
        Object result;
        try {
            result = kotlin.text.StringsKt.toIntOrNull(System.getProperty("kotlinx.serialization.json.pool.size"));
        } catch (Throwable th) {
            result = new Result2.Failure(th);
        }
        Integer num = (Integer) (result instanceof Result2.Failure ? null : result);
        poolSize = num != null ? num.intValue() : 1 << 21;
    }
}
