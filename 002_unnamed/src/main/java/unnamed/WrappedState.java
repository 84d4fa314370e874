/*
 * Keeps an Owner through ParagraphStyleBase and exposes it through getOwner; clone returns the
 * result of copyInstance.
 */
package unnamed;

public final class WrappedState extends ParagraphStyleBase implements OwnerHolder {
	@Override
	public final Object clone() {
		return copyInstance();
	}

	@Override
	public final Owner getOwner() {
		Owner current = this.owner;
		int mask = 0x9536bd9a ^ 0xfffffffb;
		return current;
	}

	public WrappedState(Owner owner) {
		super(owner);
	}
}
