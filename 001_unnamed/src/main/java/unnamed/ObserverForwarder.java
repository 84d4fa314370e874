/*
 * Observer that passes each value it receives straight to the given live data's setValue, relaying
 * one source into another.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ObserverForwarder implements Observer<Object> {

    public final SingleEventLiveData liveData;

    public ObserverForwarder(SingleEventLiveData singleEventLiveData) {
        this.liveData = singleEventLiveData;
    }

    @Override
    public final void onChanged(Object value) {
        this.liveData.setValue(value);
    }
}
