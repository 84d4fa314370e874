/*
 * Fans each lifecycle callback out over the entries map held by DataHolderBase. For every entry it
 * builds a dramerex.a1 from the String key, the Flagged value and a byte code for the callback,
 * then passes that object with the inherited provider to f34.a. The codes are 0 onInit, 1 onStop,
 * 2 onClear, 3 onDetach, 4 onDestroy, 5 onPause, 6 onAttach and 7 onResume, so each callback has
 * its own code. An empty map produces no calls. A key that is not a String or a value that is not
 * Flagged fails its cast with ClassCastException.
 */
package unnamed;

import dramerex.f34;
import dramerex.yj3;

import java.util.Iterator;
import java.util.Map;

public final class LifecycleEventDispatcher2 extends DataHolderBase implements LifecycleHandler {
    @Override
    public final void onAttach() {
        Iterator iterator = ((Map)this.entries).entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ResultProvider diagnostic = (ResultProvider) super.provider;
            Object api = ((Map.Entry)next).getKey();
            Flagged log_entries = (Flagged)((Map.Entry)next).getValue();
            // Code 6 marks attach. The null arguments and the trailing 3 are the same in every
            // callback; only the byte code differs.
            f34.a(diagnostic, null, new dramerex.a1(((String)api), log_entries, null, (byte) 6), 3);
        }
    }

    @Override
    public final void onClear() {
        Iterator iterator = ((Map)this.entries).entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ResultProvider diagnostic = (ResultProvider) super.provider;
            Object api = ((Map.Entry)next).getKey();
            Flagged log_entries = (Flagged)((Map.Entry)next).getValue();
            // Code 2 marks clear.
            f34.a(diagnostic, null, new dramerex.a1(((String)api), log_entries, null, (byte) 2), 3);
        }
    }

    @Override
    public final void onDestroy() {
        Iterator iterator = ((Map)this.entries).entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ResultProvider diagnostic = (ResultProvider) super.provider;
            Object api = ((Map.Entry)next).getKey();
            Flagged log_entries = (Flagged)((Map.Entry)next).getValue();
            // Code 4 marks destroy.
            f34.a(diagnostic, null, new dramerex.a1(((String)api), log_entries, null, (byte) 4), 3);
        }
    }

    @Override
    public final void onDetach() {
        Iterator iterator = ((Map)this.entries).entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ResultProvider diagnostic = (ResultProvider) super.provider;
            Object api = ((Map.Entry)next).getKey();
            Flagged log_entries = (Flagged)((Map.Entry)next).getValue();
            // Code 3 marks detach.
            f34.a(diagnostic, null, new dramerex.a1(((String)api), log_entries, null, (byte) 3), 3);
        }
    }

    @Override
    public final void onInit() {
        Iterator iterator = ((Map)this.entries).entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ResultProvider diagnostic = (ResultProvider) super.provider;
            Object api = ((Map.Entry)next).getKey();
            Flagged log_entries = (Flagged)((Map.Entry)next).getValue();
            // Code 0 marks init.
            f34.a(diagnostic, null, new dramerex.a1(((String)api), log_entries, null, (byte) 0), 3);
        }
    }

    @Override
    public final void onPause() {
        Iterator iterator = ((Map)this.entries).entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ResultProvider diagnostic = (ResultProvider) super.provider;
            Object api = ((Map.Entry)next).getKey();
            Flagged log_entries = (Flagged)((Map.Entry)next).getValue();
            // Code 5 marks pause.
            f34.a(diagnostic, null, new dramerex.a1(((String)api), log_entries, null, (byte) 5), 3);
        }
    }

    @Override
    public final void onResume() {
        Iterator iterator = ((Map)this.entries).entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ResultProvider diagnostic = (ResultProvider) super.provider;
            Object api = ((Map.Entry)next).getKey();
            Flagged log_entries = (Flagged)((Map.Entry)next).getValue();
            // Code 7 marks resume.
            f34.a(diagnostic, null, new dramerex.a1(((String)api), log_entries, null, (byte) 7), 3);
        }
    }

    @Override
    public final void onStop() {
        Iterator iterator = ((Map)this.entries).entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            ResultProvider diagnostic = (ResultProvider) super.provider;
            Object api = ((Map.Entry)next).getKey();
            Flagged log_entries = (Flagged)((Map.Entry)next).getValue();
            // Code 1 marks stop.
            f34.a(diagnostic, null, new dramerex.a1(((String)api), log_entries, null, (byte) 1), 3);
        }
    }

    public LifecycleEventDispatcher2(ResultProvider provider, Map entries, yj3 options) {
        // Hands provider, entries and options to DataHolderBase, which holds the map and provider
        // that every callback reads.
        super(provider, ((Map)entries), options);
    }

}
