/*
 * A key-value callback whose kind selects one of three actions against a PreferenceEditor. Kind 0
 * gathers the prefixed keys of entries whose value is null. Kind 1 writes each non-null value to
 * an MmkvStorage under its prefixed key, according to the value's runtime type. Any other kind,
 * including the 2 set by the StringBuilder constructor, stores the value as a long. Every branch
 * returns null, so only the side effects matter.
 */
package unnamed;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreferencePutter implements BinaryFunction {

  public final byte kind;
  public final Object target;
  public final PreferenceEditor owner;

  public PreferencePutter(PreferenceEditor pref, Object obj, byte b) {
    this.kind = b;
    this.owner = pref;
    this.target = obj;
  }

  /**
   * Fixes kind at 2, so invoke takes the long-writing default branch.
   */
  public PreferencePutter(StringBuilder sb, PreferenceEditor pref) {
    this.kind = (byte) 2;
    this.target = sb;
    this.owner = pref;
  }

  @Override
  public final Object invoke(Object key, Object value) {
    byte b = this.kind;
    Object target = this.target;
    PreferenceEditor editor = this.owner;
    switch (b) {
      case 0:
        String str = (String) key;
        // Non-null values are skipped here. The target must be an ArrayList and editor.source a
        // PrefixedStore.
        if (value == null) {
          ((ArrayList) target).add(((PrefixedStore) editor.source).buildKey(str));
          return null;
        }
        return null;
      case 1:
        String str2 = (String) key;
        MmkvStorage storage = (MmkvStorage) target;
        if (value != null) {
          // The key is prefixed once and then shared by every typed write below and by the outer
          // error log.
          String buildKey = ((PrefixedStore) editor.source).buildKey(str2);
          try {
            // Types are tested in this order, and a value of any other type is ignored without
            // error. JSON values are stored as their toString text.
            if (value instanceof Boolean) {
                boolean booleanValue = (Boolean) value;
                storage.getClass();
                // Each typed write catches its own Throwable and reports it with a label naming
                // the type. The outer catch therefore sees only Exceptions raised outside those
                // writes, such as from putString.
                try {
                    storage.mmkv.setBoolean(buildKey, booleanValue);
                } catch (Throwable th) {
                    storage.reportError("Put(boolean)", th);
                }
            } else if (value instanceof Integer) {
                int intValue = (Integer) value;
                storage.getClass();
                try {
                    storage.mmkv.setInt(intValue, buildKey);
                } catch (Throwable th) {
                    storage.reportError("Put(int)", th);
                }
            } else if (value instanceof Long) {
                long longValue = (Long) value;
                storage.getClass();
                try {
                    storage.mmkv.setLong(longValue, buildKey);
                } catch (Throwable th) {
                    storage.reportError("Put(long)", th);
                }
            } else if (value instanceof Float) {
                float floatValue = (Float) value;
                storage.getClass();
                try {
                    storage.mmkv.setFloat(buildKey, floatValue);
                } catch (Throwable th) {
                    storage.reportError("Put(float)", th);
                }
            } else if (value instanceof Double) {
                double doubleValue = (Double) value;
                storage.getClass();
                try {
                    storage.mmkv.setDouble(buildKey, doubleValue);
                } catch (Throwable th) {
                    storage.reportError("Put(double)", th);
                }
            } else if (value instanceof String) {
                storage.putString(buildKey, (String) value);
            } else if ((value instanceof JSONArray) || (value instanceof JSONObject)) {
                storage.putString(buildKey, value.toString());
            } else if (value instanceof Parcelable) {
                Parcelable parcelable = (Parcelable) value;
                storage.getClass();
                try {
                    storage.mmkv.setParcelable(buildKey, parcelable);
                } catch (Throwable th) {
                    storage.reportError("Put(Parcelable)", th);
                }
            } else if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                storage.getClass();
                try {
                    storage.mmkv.setBytes(buildKey, bytes);
                } catch (Throwable th) {
                    storage.reportError("Put(byte[])", th);
                }
            } else if (value instanceof Set) {
                storage.getClass();
                try {
                    // The Set is passed on unchecked, and its element type is not verified here.
                    storage.mmkv.setStringSet(buildKey, (Set) value);
                } catch (Throwable th) {
                    storage.reportError("Put(Set<String>)", th);
                }
            }
          } catch (Exception e) {
            BaseApplication app = BaseApplication.instance;
            Logger6.logError("put(" + buildKey + "), Object", e);
          }
          return null;
        }
        return null;
      default:
        String str3 = (String) key;
        Long l = (Long) value;
        StringBuilder sb = (StringBuilder) target;
        // Every call on this instance shares the same StringBuilder, so it is cleared first and
        // calls must not overlap.
        sb.setLength(0);
        StringBuilder keyBuilder = sb.append("").append(str3);
        String fullKey = keyBuilder.toString();
        // A null value is stored as 0, so a null for any key puts 0L under its fullKey.
        editor.putLong(l == null ? 0L : l.longValue(), fullKey);
        return null;
    }
  }
}
