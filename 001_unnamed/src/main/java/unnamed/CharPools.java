package unnamed;

/**
 * The process-wide pool of reusable char arrays that text builders hand their buffers back to.
 */
public final class CharPools {
    public static final CharBufferHolder charBuffers = new CharBufferHolder();
}
