/*
 * Element that ties a FocusRequesterHolder to one focus requester: createState builds a holder
 * aimed at it, and setState re-aims an existing holder. Equality and hashing depend on the
 * requester alone.
 */
package unnamed;

final class FocusRequesterElement extends StateFactory {
    public final Color2 focusRequester;

    public FocusRequesterElement(Color2 focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusRequesterElement)) {
            return false;
        }
        if (!CommonUtils.equalsNullSafe(this.focusRequester, ((FocusRequesterElement) other).focusRequester)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.focusRequester.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FocusRequesterElement(focusRequester=");
        stringBuilder.append(this.focusRequester);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final BaseEvent createState() {
        FocusRequesterHolder node = new FocusRequesterHolder();
        node.target = this.focusRequester;
        return node;
    }

    @Override
    public final void setState(BaseEvent state) {
        FocusRequesterHolder node = (FocusRequesterHolder) state;
        // The holder leaves the old requester's owner before target changes, then joins the new
        // one's, so it does not stay registered with the old owner. The old target must be read
        // here because the next line overwrites it.
        node.target.owner.detach(node);
        node.target = this.focusRequester;
        node.target.owner.attach(node);
    }
}
