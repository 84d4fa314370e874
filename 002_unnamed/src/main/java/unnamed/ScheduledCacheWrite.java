/*
 * A composable lambda that replays one aid.writeCache call with the values captured at
 * construction.
 */
package unnamed;

public final class ScheduledCacheWrite implements BinaryFunction {
    public final CacheStore cache;
    public final String key;
    public final Composable callback;
    public final long timeoutMillis;
    public final short flags;
    public final byte mode;

    public ScheduledCacheWrite(CacheStore cache, String key, Composable callback, long timeoutMillis, int flags, int mode) {
        this.cache = cache;
        this.key = key;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
        // flags and mode are narrowed to short and byte, so larger values wrap.
        this.flags = (short) flags;
        this.mode = (byte) mode;
    }

    @Override
    public Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();

        // The incoming flags argument is ignored; instead, the stored flags with bit 1 set go
        // through Logger6.normalizeFlags.
        int effectiveFlags = this.flags;
        int normalizedFlags = Logger6.normalizeFlags(effectiveFlags | 1);

        aid.writeCache(this.cache, this.key, this.callback, this.timeoutMillis, composer, normalizedFlags, this.mode);
        return KotlinUnit.INSTANCE;
    }
}
