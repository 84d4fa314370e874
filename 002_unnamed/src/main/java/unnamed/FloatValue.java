/*
 * Observable carrying a single float that is fixed at construction.
 */
package unnamed;

public final class FloatValue extends Observable {

    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

}
