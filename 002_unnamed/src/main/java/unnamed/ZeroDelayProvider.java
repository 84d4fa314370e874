/*
 * Overrides CommonUtils.getDelay so that the delay it reports is always zero.
 */
package unnamed;

public final class ZeroDelayProvider extends CommonUtils {
    @Override // unnamed.CommonUtils
    public final long getDelay() {
        return 0;
    }
}
