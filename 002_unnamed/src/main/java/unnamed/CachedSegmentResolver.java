/*
 * Remembers the last delegate result and returns it again when both packed arguments compare same
 * and storage is the same instance; any miss calls the delegate and replaces all four remembered
 * values.
 */
package unnamed;

public final class CachedSegmentResolver implements SegmentResolver {
   public final FloatBitsOps delegate;
   public PackedValue lastFirst;
   public AppStorage lastStorage;
   public PackedValue lastSecond;
   public CachedResult cachedResult;

   public CachedSegmentResolver(FloatBitsOps delegate) {
      this.delegate = delegate;
   }

   @Override
   public final long resolve(long first, long second, IntRect rect, AppStorage storage) {
      // The null checks keep the first call, before anything is cached, on the delegate path.
      if (this.cachedResult != null && this.lastFirst != null && PackedValue.same(this.lastFirst.value, first) && this.lastStorage == storage && this.lastSecond != null && PackedValue.same(this.lastSecond.value, second)) {
         return this.cachedResult.value;
      } else {
         long result = this.delegate.resolve(first, second, rect, storage);
         this.lastFirst = new PackedValue(first);
         this.lastStorage = storage;
         this.lastSecond = new PackedValue(second);
         this.cachedResult = new CachedResult(result);
         return result;
      }
   }
}
