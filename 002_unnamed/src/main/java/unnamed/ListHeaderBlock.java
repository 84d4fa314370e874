/*
 * Wraps a list of header entries for Cronet's UrlResponseInfo. It returns them either as the list
 * itself or as a name-to-values map that is built on first request and kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.chromium.net.UrlResponseInfo;

public final class ListHeaderBlock extends UrlResponseInfo.HeaderBlock {

    public final List headerList;
    public Map cachedMap;

    public ListHeaderBlock(List headerList) {
        this.headerList = headerList;
    }

    @Override
    public final List getAsList() {
        return this.headerList;
    }

    @Override
    public final Map getAsMap() {
        if (this.cachedMap != null) return this.cachedMap;
        // Keys compare without regard to case, so "Content-Type" and "content-type" share one
        // value list.
        TreeMap map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        Iterator iterator = this.headerList.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // A new list is copied each time because stored lists are unmodifiable; the values
            // under a name keep the order of the input list.
            ArrayList values = new ArrayList();
            if (map.containsKey(entry.getKey())) {
                values.addAll((Collection) map.get(entry.getKey()));
            }

            values.add((String) entry.getValue());
            map.put((String) entry.getKey(), Collections.unmodifiableList(values));
        }

        return this.cachedMap = Collections.unmodifiableMap(map);
    }
}
