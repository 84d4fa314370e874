/*
 * Concrete SessionBundle that adds no state or behaviour; its constructor forwards all nine
 * arguments to the superclass unchanged and in the same order.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class SessionState5 extends SessionBundle {
  public SessionState5(String str, LinkedHashSet linkedHashSet, String str2, LinkedHashMap linkedHashMap, Bundle bundle, HashSet hashSet, HashSet hashSet2, Map map, String str3) {
    super(str, linkedHashSet, str2, linkedHashMap, bundle, hashSet, hashSet2, map, str3);
  }
}
