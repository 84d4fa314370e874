/*
 * Serializes a JSON payload and sends it as "setNativeViewHierarchy" to the WebView of each
 * registered session whose id is in the copied set. The mode byte picks the behaviour: mode 0
 * always serializes and marks each matching session 3 once. Any other mode skips a payload equal
 * to the last one stored in the od field a, stores new ones there and marks sessions 2.
 * doInBackground produces the string (or null) that onPostExecute(Object) casts and hands to the
 * String overload, which does the sending.
 */
package unnamed;

import dramerex.wg2;
import dramerex.yh2;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class JsonPostTask extends wg2 {
    public final JSONObject payload;

    public final byte mode;
    public final HashSet sessionIds;
    public final long timestampMillis;

    public JsonPostTask(dramerex.od od, HashSet c, JSONObject json, long timestampMillis, byte mode) {
        super(od);
        this.mode = mode;
        // The set is copied, so later changes to the caller's set do not change which sessions are
        // targeted.
        this.sessionIds = new HashSet<>(c);
        this.payload = json;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        byte mode = this.mode;
        JSONObject b = this.payload;
        switch (mode) {
            case 0:
                // Mode 0 skips the comparison, so an unchanged payload is still sent.
                return b.toString();
            default: {
                dramerex.od state = this.b;
                String result;
                // nothing is posted when the payload equals the last one
                if (yh2.c(b, (JSONObject) state.a)) {
                    result = null;
                } else {
                    // The new payload becomes the baseline, so an identical payload in the next
                    // task yields null.
                    state.a = b;
                    result = b.toString();
                }
                return result;
            }
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        // Both branches only cast; a null result from a skipped payload passes through as a null
        // String.
        switch (mode) {
            case 0:
                this.onPostExecute((String) o);
                return;
            default:
                this.onPostExecute((String) o);
                return;
        }
    }

    @Override
    public final void onPostExecute(String s) {
        byte mode = this.mode;
        long timestampMillis = this.timestampMillis;
        HashSet sessionIds = this.sessionIds;
        switch (mode) {
            case 0: {
                dramerex.da c = dramerex.da.c;
                // With no session registry nothing is sent, but the superclass callback still
                // runs.
                if (c != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(c.a).iterator(); iterator.hasNext();) {
                        dramerex.ca ca2 = (dramerex.ca) iterator.next();
                        if (sessionIds.contains(ca2.g)) {
                            dramerex.ea session2 = ca2.d;
                            // A session qualifies when its d is not above this task's timestamp;
                            // marking c as 3 before sending makes later mode-0 tasks skip it while
                            // c stays 3.
                            if (timestampMillis >= session2.d && session2.c != 3) {
                                session2.c = 3;
                                dramerex.baq.a$1.a((WebView) session2.b.get(), "setNativeViewHierarchy", s, session2.a);
                            }
                        }
                    }
                }
                super.onPostExecute(s);
                return;
            }
            default:
                // A null string from a skipped payload, or an empty one, sends nothing.
                if (!TextUtils.isEmpty(s)) {
                    dramerex.da c = dramerex.da.c;
                    if (c != null) {
                        for (Iterator iterator = Collections.unmodifiableCollection(c.a).iterator(); iterator.hasNext();) {
                            dramerex.ca ca = (dramerex.ca) iterator.next();
                            if (sessionIds.contains(ca.g)) {
                                dramerex.ea session = ca.d;
                                // Unlike mode 0 there is no state check, so each newer payload is
                                // resent and c is set to 2 every time.
                                if (timestampMillis >= session.d) {
                                    session.c = 2;
                                    dramerex.baq.a$1.a((WebView) session.b.get(), "setNativeViewHierarchy", s, session.a);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(s);
                return;
        }
    }
}
