/*
 * Result listener that ignores every result it receives.
 */
package unnamed;

public final class NoOpEventListener2 implements ResultListener4
{
    @Override
    public final void onResult(ResultData resultData) {
    }
}
