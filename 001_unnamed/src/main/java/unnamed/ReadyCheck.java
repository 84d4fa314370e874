package unnamed;

/**
 * Reports whether AdManager.initState is 2, read under the AdManager class lock.
 */
public final class ReadyCheck implements Supplier {
	@Override
	public final Object invoke() {
		synchronized (AdManager.class) {
			return AdManager.initState == 2;
		}
	}

	public ReadyCheck() {
	}
}
