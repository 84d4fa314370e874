/*
 * Holds UI helpers. Fragment commits are allowed only when the activity passes a state check and
 * return -1 when skipped or when the commit throws. An accessibility node's position is found
 * among its parent's children. Clearable items are marked selected when they match an ignore list,
 * which is loaded once from a private JSON file and kept in a static set. A failure thrown from a
 * flow action is rethrown with the earlier cause attached as suppressed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import org.json.JSONArray
import org.json.JSONException
import kotlinx.coroutines.flow.FlowCollector

object UiUtils {

    /**
     * Stays null until a load succeeds; once set, this code never reloads it. Its keys have the
     * form "type:package:class".
     */
    @JvmField
    var ignoredKeys: HashSet<String>? = null

    /**
     * If action throws something other than cause, cause is added to the new failure as a
     * suppressed exception before the failure is rethrown.
     */
    suspend fun catchAndReport(
        coroutine: FlowCollector<Any?>,
        action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
        cause: Throwable?,
    ): Unit {
        try {
            return action.invoke(coroutine, cause)
        } catch (result: Throwable) {
            val causeCatch = cause
            val failure = result
            // The identity check is needed because Throwable.addSuppressed throws
            // IllegalArgumentException when an exception is asked to suppress itself.
            if (causeCatch != null && causeCatch !== failure) {
                failure.addSuppressed(causeCatch)
            }
            throw failure
        }
    }

    @JvmStatic
    fun indexInParent(target: AccessibilityNodeInfo): Int {
        // Returns -1 when there is no parent, when no child equals the target, or when any call
        // throws.
        try {
            val parent = target.getParent() ?: return -1
            val count = parent.getChildCount()
            for (i in 0..<count) {
                val actual = parent.getChild(i)
                if (actual != null && actual == target) {
                    return i
                }
            }
        } catch (e: Exception) {
            // Ignore
        }
        return -1
    }

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean {
        // A null activity counts as alive, so commitSafely still tries to commit in that case.
        if (activity == null) return true
        if (activity is blBaseGgFrgWnd) return !activity.IsWndInvalid() && !activity.IsInstanceStateSaved()
        return ActivityStateChecker.isSafeToCommit(activity)
    }

    @JvmStatic
    fun loadIgnoredAndMark(context: Context, items: ArrayList<ClearableItem?>) {
        // Any early return below leaves the cache null and the items unchanged, so the next call
        // reads the file again. This covers a missing file, empty content, an empty array or
        // malformed JSON.
        if (ignoredKeys == null) {
            val dir = context.getDir("hc", Context.MODE_PRIVATE)
            dir.mkdirs()
            val content = FileIoUtils.readFile(File(dir, "sfn.json")) ?: return
            val jsonStr = content.toString()
            if (TextUtils.isEmpty(jsonStr)) return
            try {
                val arr = JSONArray(jsonStr)
                val count = arr.length()
                if (count == 0) return
                val set = HashSet<String>(count)
                for (i in 0..<count) {
                    val entry = arr.getJSONObject(i)
                    if (entry != null) {
                        try {
                            val typ = entry.getInt("t")
                            val pkg = if (entry.has("p"))
                                entry.getString("p") else null
                            val cls = if (entry.has("c"))
                                entry.getString("c") else null
                            // Example: {"t":3,"p":"com.x"} becomes "3:com.x:null", because a
                            // missing "p" or "c" is written as the text null.
                            val key = String.format("%d:%s:%s", typ, pkg ?: "null", cls ?: "null")
                            set.add(key)
                        } catch (e: JSONException) {
                            // Ignore broken entries
                        }
                    }
                }
                // If every entry was broken, an empty set is cached, and every item then ends up
                // unselected.
                ignoredKeys = set
            } catch (e: JSONException) { return }
        }
        val known = ignoredKeys ?: return
        for (item in items) {
            item ?: continue
            val typ = item.type
            val pkg: String = item.packageName ?: "null"
            val cls: String = item.className ?: "null"
            val key = String.format("%d:%s:%s", typ, pkg, cls)
            // Each non-null item's selection is overwritten both ways: it is selected when its key
            // is on the list and cleared otherwise.
            item.selected = known.contains(key)
        }
    }

    @JvmStatic
    fun commitAllowingStateLoss(activity: FragmentActivity, transaction: FragmentTransaction): Int {
        // Only window validity is checked here; saved instance state is not, because
        // commitAllowingStateLoss tolerates it. The result is the commit id, or -1.
        return if (!if (activity is blBaseGgFrgWnd)
                activity.IsWndInvalid() else ActivityStateChecker.isWindowInvalid(activity)) {
            try {
                transaction.commitAllowingStateLoss()
            } catch (t: Throwable) {
                BaseApplication.AppHolder.reportError("CommitAllowingStateLoss", t)
                -1
            }
        } else -1
    }

    @JvmStatic
    fun commitSafely(activity: Activity?, transaction: FragmentTransaction): Int {
        // Returns -1 without committing when the activity fails isActivityAlive; a commit that
        // throws is reported and also gives -1.
        if (!isActivityAlive(activity)) return -1
        return try {
            transaction.commit()
        } catch (t: Throwable) {
            BaseApplication.AppHolder.reportError("Commit", t)
            -1
        }
    }
}
