/*
 * Immutable holder for one sh2 value passed at construction.
 */
package unnamed;

import dramerex.sh2;

public final class SignalHolder {

    public final sh2 signal;

    public SignalHolder(sh2 signal) {
        this.signal = signal;
    }
}
