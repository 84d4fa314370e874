/*
 * Immutable record of a TargetHandle, a timestamp and several int settings.
 */
package unnamed;

public final class SampleRecord {
   public final TargetHandle config;
   public final int retries;
   public final int maxSize;
   public final int timeoutMillis;
   public final short flags;
   public final long timestampMillis;

   public SampleRecord(TargetHandle config, int flags, int retries, int timeoutMillis, int maxSize, long timestampMillis) {
      this.config = config;
      // flags is narrowed to short, keeping only the low 16 bits: 0x12345 is stored as 0x2345,
      // 0x8000 as -32768. The constructor takes timeoutMillis before maxSize.
      this.flags = (short)flags;
      this.retries = retries;
      this.timeoutMillis = timeoutMillis;
      this.maxSize = maxSize;
      this.timestampMillis = timestampMillis;
   }
}
