/*
 * Forwards values from several ObservableData sources. Each registered source gets a
 * SourceObserver that wraps its callback. onStart attaches every stored observer and onStop
 * detaches them all, so sources are observed only between those two calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class SourceObserverRegistry extends ObservableData {
    public LinkedList2 observers;

    public SourceObserverRegistry() {
        observers = new LinkedList2();
    }

    @Override
    public void onStart() {
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            SourceObserver observer = (SourceObserver) ((Map.Entry) iterator.next()).getValue();
            observer.source.attach(observer);
        }
    }

    @Override
    public void onStop() {
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            SourceObserver observer = (SourceObserver) ((Map.Entry) iterator.next()).getValue();
            observer.source.detach(observer);
        }
    }

    public final void register(ObservableData source, Callback4 callback) {
        if (source == null) {
            SwitchDispatcher.fail("source cannot be null");
            return;
        }

        SourceObserver observer = new SourceObserver(source, callback);
        // putIfAbsent keeps one observer per source. Repeating a source with the same callback
        // does nothing; a different callback fails through Errors.throwIllegal. A new observer
        // attaches at once only when activeCount is positive; otherwise onStart attaches it later.
        SourceObserver existing = (SourceObserver) observers.putIfAbsent(source, observer);
        if (existing != null) {
            if (existing.observer != callback) {
                Errors.throwIllegal("This source was already added with the different observer");
            }
        } else {
            if (this.activeCount > 0) {
                source.attach(observer);
            }
        }
    }

    public SourceObserverRegistry(Object value) {
        super(value);
    }
}
