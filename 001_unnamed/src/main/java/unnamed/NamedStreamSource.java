package unnamed;

/**
 * Adds nothing to AppMgrStorage; it only forwards the store and the name.
 */
public final class NamedStreamSource extends AppMgrStorage {
	/**
	 * Ctor.
	 * 构造函数。
	 * @param store Store.
	 * @param name Name.
	 */
	public NamedStreamSource(final MmkvWrapper store, final String name) {
		super(store, name);
	}
}
