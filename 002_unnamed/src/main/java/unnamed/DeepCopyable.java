/*
 * Clones the object and replaces the copy's settings with the result of settings.clone().
 */
package unnamed;

public final class DeepCopyable implements Cloneable {

    public SparseObjectArray settings;

    @Override
    public final Object clone() {
        DeepCopyable deepCopyable = null;
        try {
            deepCopyable = (DeepCopyable)super.clone();
            deepCopyable.settings = this.settings.clone();
            return deepCopyable;
        }
        catch (CloneNotSupportedException CloneNotSupportedException) {
            return deepCopyable;
        }
    }
}
