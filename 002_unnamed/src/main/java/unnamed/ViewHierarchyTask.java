/*
 * Background task that turns a JSON payload into a string and passes it on for each registered
 * entry whose g is in ids. Mode 0 always sends and sets each binding's c to 3, skipping bindings
 * already at 3. Other modes first check the payload against the JSON stored on the od object, send
 * nothing when yh2.c returns true, and set c to 2. In both modes a binding is skipped when its d
 * is later than timestamp.
 */
package unnamed;

import dramerex.ca;
import dramerex.da;
import dramerex.dqu;
import dramerex.ea;
import dramerex.od;
import dramerex.wg2;
import dramerex.yh2;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewHierarchyTask extends wg2 {
    public final byte mode;
    public final JSONObject payload;
    public final HashSet ids;
    public final long timestamp;

    public ViewHierarchyTask(od adContext, HashSet viewIds, JSONObject json, long time, byte taskMode) {
        super(adContext);
        this.mode = taskMode;
        // ids is copied, so later changes to the caller's set do not change which entries get this
        // update.
        this.ids = new HashSet(viewIds);
        this.payload = json;
        this.timestamp = time;
    }

    @Override
    public final Object doInBackground(Object... params) {
        int i = mode;
        JSONObject json = this.payload;
        switch(i){
        case 0:
            return json.toString();
        default:
            od adContext = this.b;
            // Skip the update when the hierarchy has not changed.
            if (yh2.c(json, (JSONObject) adContext.a)) {
                return null;
            }
            // The new payload is stored before returning, so the next task in this mode compares
            // against it.
            adContext.a = json;
            return json.toString();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch(this.mode){
        case 0:
            // Both modes just cast and pass the result to the String overload, which itself
            // branches on mode.
            onPostExecute((String)result);
            break;
        default:
            onPostExecute((String)result);
            break;
        }
    }

    @Override
    public final void onPostExecute(String name) {
        byte i = this.mode;
        long time = this.timestamp;
        HashSet hashSet = this.ids;
        switch (i) {
            case 0: {
                da registry = da.c;
                // With no da.c there are no entries to update, and the task just completes.
                if (registry != null) {
                    Iterator it = Collections.unmodifiableCollection(registry.a).iterator();
                    while (it.hasNext()) {
                        ca entry = (ca) it.next();
                        if (hashSet.contains(entry.g)) {
                            ea binding = entry.d;
                            // Because c is set to 3 before sending, a later mode-0 task for this
                            // binding skips it.
                            if (time >= binding.d && binding.c != 3) {
                                binding.c = 3;
                                dqu.a$1.a((WebView) binding.b.get(), "setNativeViewHierarchy", name, binding.a);
                            }
                        }
                    }
                }
                super.onPostExecute(name);
                return;
            }
            default:
                // A null string from doInBackground means nothing is sent.
                if (TextUtils.isEmpty(name)) {
                    super.onPostExecute(name);
                    return;
                }
                da registry = da.c;
                if (registry != null) {
                    Iterator it = Collections.unmodifiableCollection(registry.a).iterator();
                    while (it.hasNext()) {
                        ca entry = (ca) it.next();
                        if (hashSet.contains(entry.g)) {
                            ea binding = entry.d;
                            // There is no check on c here, so a binding at 3 is set back to 2 and
                            // sent again.
                            if (time >= binding.d) {
                                binding.c = 2;
                                dqu.a$1.a((WebView) binding.b.get(), "setNativeViewHierarchy", name, binding.a);
                            }
                        }
                    }
                }
                super.onPostExecute(name);
                return;
        }
    }
}
