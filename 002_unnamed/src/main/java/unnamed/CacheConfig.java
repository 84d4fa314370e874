/*
 * Reads two cache flags through BaseState.readFlag, passing each a string key, a default value and
 * a type tag. The fill timeout defaults to five minutes and is taken from the returned Durations'
 * currentConfig field; the evict-on-impression flag defaults to false.
 */
package unnamed;

public final class CacheConfig extends BaseState {
  public final long getFillTimeoutMs() {
    AppUtils instance = Durations.configChanges;
    return ((Durations) readFlag(
      "gads:pc:fill_timeout_ms",
      FutureResults.of(5, TimeUnit2.MINUTES),
      dramerex.is.a$18
    )).currentConfig;
  }

  public final boolean isEvictAdOnImpression() {
    return (Boolean) readFlag(
      "gads:pc:evict_ad_on_impression",
      Boolean.FALSE,
      dramerex.is.a
    );
  }

  public CacheConfig(Object obj, byte b) {
    super(obj, b);
  }
}
