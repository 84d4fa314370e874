/*
 * Exposes two CallableFutureTask holders, an old one and a new one.
 */
package unnamed;

public interface DualStateSource extends AdSignalProvider2 {
	CallableFutureTask getOldHolder();

	CallableFutureTask getNewHolder();
}
