/*
 * Header block over a list of Map.Entry name and value pairs. It returns that list unchanged as
 * getAsList, and on the first getAsMap call it builds a read-only map from each name to its
 * values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.chromium.net.UrlResponseInfo;

public final class UrlResponseHeaders extends UrlResponseInfo.HeaderBlock {
    public final List headerList;
    public Map cachedMap;

    public UrlResponseHeaders(List headerList) {
        super();
        this.headerList = headerList;
    }

    @Override
    public final List getAsList() {
        return headerList;
    }

    @Override
    public final Map getAsMap() {
        // The map is built once and cached, so later changes to headerList do not show up in it.
        if (cachedMap != null) {
            return cachedMap;
        }
        // Map keys are case insensitive.
        final var map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        // Values keep their list order, and names merge without regard to case, with the first
        // spelling kept as the key: Set-Cookie=a followed by set-cookie=b gives {Set-Cookie=[a,
        // b]}.
        for (Object element : headerList) {
            final var entry = (Map.Entry) element;
            final var list = new ArrayList();
            if (map.containsKey(entry.getKey())) {
                list.addAll((Collection) map.get(entry.getKey()));
            }
            list.add((String) entry.getValue());
            map.put((String) entry.getKey(), Collections.unmodifiableList(list));
        }
        cachedMap = Collections.unmodifiableMap(map);
        return cachedMap;
    }
}
