/*
 * Key whose identity is the exact function instance it wraps, so two separate but equivalent
 * functions count as different keys. createState seeds a new StateHolder with that function, and
 * setState rebinds an existing holder to it.
 */
package unnamed;

final class ReferenceKey extends KeyBase {

    public final Function0 key;

    public ReferenceKey(Function0 function) {
        this.key = function;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReferenceKey) {
            // Reference comparison, not equals, decides whether two keys match.
            return key == ((ReferenceKey) obj).key;
        }
        return false;
    }

    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final ActionBase createState() {
        return new StateHolder(key);
    }

    @Override
    public final void setState(ActionBase state) {
        ((StateHolder) state).lifecycleHelper = key;
    }
}
