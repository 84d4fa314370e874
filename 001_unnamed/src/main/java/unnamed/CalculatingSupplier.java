/*
 * Supplier that reports CacheSizeTask.isCalculating() each time it is invoked.
 */
package unnamed;

public final class CalculatingSupplier implements Supplier {
	@Override
	public final Object invoke() {
		return CacheSizeTask.isCalculating();
	}
}
