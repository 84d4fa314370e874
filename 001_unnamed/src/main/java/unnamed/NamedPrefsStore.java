package unnamed;

/**
 * Adds nothing to AppMgrStorage; it only forwards the store and the name.
 */
public final class NamedPrefsStore extends AppMgrStorage {
	/**
	 * Ctor.
	 * 构造函数。
	 * @param store Store.
	 * @param name Name.
	 */
	public NamedPrefsStore(final MmkvWrapper store, final String name) {
		super(store, name);
	}
}
