package unnamed;

import java.util.ArrayList;

/**
 * State whose type is chosen from its source, and which hands its value to observers just once.
 */
public class ListenableState extends StateBase {
    public int count;

    public ListenableState(ListenableSource source) {
        super(source);
        // An ActiveSource gives type 2; any other source gives type 3.
        if (source instanceof ActiveSource) {
            stateType = 2;
        } else {
            stateType = 3;
        }
    }

    @Override
    public final void notifyObservers(int value) {
        // Only the first call stores the value and notifies; later calls change nothing.
        if (!notified) {
            notified = true;
            this.value = value;
            ArrayList obs = this.observers;
            int size = obs.size();
            for (int i = 0; i < size; i++) {
                ChangeListener listener = (ChangeListener) obs.get(i);
                // Each listener is passed itself as the argument.
                listener.onChanged(listener);
            }
        }
    }
}
