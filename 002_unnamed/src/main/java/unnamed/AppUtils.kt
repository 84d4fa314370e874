/*
 * Gathers many small interface implementations in one class, and the kind byte set by the
 * constructor changes what toString and a(index) return. The companion holds helpers for a
 * straight line path, opening the dashboard, building the main intent and choosing a typeface. The
 * font methods turn a family name plus weight into a suffixed family through createTypeface. Other
 * members pick a Cipher, check WorkManager for active work by tag, and supply a single-thread
 * executor.
 */
package unnamed

import dramerex.at2
import dramerex.se4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Path
import android.graphics.Typeface
import android.os.Bundle

import androidx.work.impl.WorkDatabase

import com.lorsaza.gphone.acc.dash.DashboardWnd

import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Random
import java.util.concurrent.Executors

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

class AppUtils : bhh, ble, pq, lk, enc, cdk, gsr, hxs, hdq, ad0, j50 {

    @JvmField
    val kind: Byte

    constructor(kind: Byte) {
        this.kind = kind
    }

    constructor(owner: cyw, extra: aop) {
        this.kind = 13
    }

    constructor(owner: Any?, kind: Byte) {
        this.kind = kind
    }

    companion object {

        @JvmField
        var instance: AppUtils? = null

        @JvmStatic
        fun buildLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        /**
         * Tab 0 and null extras are left out of the intent. CLEAR_TOP brings an existing
         * DashboardWnd forward by closing the activities above it. A non-Activity context needs
         * FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        @JvmStatic
        fun startDashboard(context: Context, tabIndex: Int, extras: Bundle?) {
            val intent = Intent(context, DashboardWnd::class.java)

            if (tabIndex != 0) {
                intent.putExtra(IntentKeys.EXTRA_TAB, tabIndex)
            }

            if (extras != null) {
                intent.putExtra(IntentKeys.EXTRA_ARGS, extras)
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }

        @JvmStatic
        fun startDashboardDefault(context: Context) {
            startDashboard(context, 0, null)
        }

        @JvmStatic
        fun createMainIntent(wrapper: ContextWrapper): Intent {
            val random: Random = etz.灦
            val target = AppGlobals.app().launcherClass
            val intent = Intent(wrapper, target)

            intent.putExtra(IntentKeys.EXTRA_TAB, 2)
            // setFlags replaces any earlier flags, leaving NEW_TASK alone on an intent for tab 2.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        /**
         * Typeface.DEFAULT is returned only for style 0, a weight matching dab.艬 and no name.
         * Otherwise the style comes from AppGlobals.讟: a non-empty name picks the family, and a
         * missing one uses the default family in that style.
         */
        @JvmStatic
        fun createTypeface(
            name: String?,
            fontWeight: dab,
            fontStyle: Int
        ): Typeface {
            val typeface: Typeface
            val needsDefaultName = (
                (fontStyle == 0)
                    && er1.鸑(fontWeight, dab.艬)
                    && (name == null || name.isEmpty())
                )

            if (needsDefaultName) {
                typeface = Typeface.DEFAULT
            } else {
                val style = AppGlobals.讟(fontWeight, fontStyle)
                return if (name != null && name.isNotEmpty()) {
                    Typeface.create(name, style)
                } else {
                    Typeface.defaultFromStyle(style)
                }
            }
            return typeface
        }
    }

    override fun 蘩(): Int {
        val mask = 0xfffffffc.toInt() xor 0x779a0000
        return 0
    }

    override fun 讎() = 0

    /**
     * A negative time selects first and any other value selects second; third is not used.
     */
    override fun ه(
        time: Long,
        first: boc,
        second: boc,
        third: boc
    ): boc {
        return if (time < 0L) first else second
    }

    override fun 臠(
        time: Long,
        first: boc,
        second: boc,
        third: boc
    ): boc {
        return third
    }

    /**
     * Reads the float in the upper 32 bits of each argument, divides b's by a's, and writes the
     * quotient's bits into both halves. With 2.0f in a and 6.0f in b, both halves hold 3.0f; a
     * zero divisor gives infinity or NaN.
     */
    override fun 驂(a: Long, b: Long): Long {
        val div = java.lang.Float.intBitsToFloat((b shr 32).toInt()) /
                java.lang.Float.intBitsToFloat((a shr 32).toInt())

        return java.lang.Float.floatToRawIntBits(div).toLong() shl 32 or
                (java.lang.Float.floatToRawIntBits(div).toLong() and 0xffffffffL)
    }

    override fun a(src: se4, start: Int): Byte {
        return src.a(start)
    }

    override fun a(src: se4, start: Int, end: Int): se4 {
        // Requires 0 ≤ start ≤ end ≤ src.a.size. For example, start 2 and end 5 ask for 3 bytes
        // from index 2, and start equal to end asks for none.
        if (start < 0 || start > end || end > src.a.size) throw IndexOutOfBoundsException()
        val trimmed = se4.a(src.a, start, end - start)
        return se4(trimmed)
    }

    /**
     * Kind 0 gives a fixed name. Kind 15 gives "CreationExtras.Key@" plus the hash in hex (255
     * becomes "ff") and the aff class name in angle brackets. Every other kind uses the default
     * text.
     */
    override fun toString(): String {
        val ix = kind.toInt()
        return if (ix == 0) {
            "CompositionErrorContext"
        } else if (ix != 15) {
            super.toString()
        } else {
            val hashCode = hashCode()
            k51.鱕(16)
            i20.攮(
                "CreationExtras.Key@",
                Integer.toString(hashCode, 16),
                "<",
                fpi.グ(aff::class.java).顴(),
                ">"
            )
        }
    }

    override fun a(indices: IntArray) {
    }

    /**
     * Kind 25 maps through g20 and falls back to UNRECOGNIZED when the lookup gives null; any
     * other kind maps through at2 and falls back to USER_POPULATION_UNSPECIFIED.
     */
    override fun a(index: Int): Any {
        return if (kind.toInt() == 25) {
            dramerex.g20.a(index) ?: dramerex.g20.UNRECOGNIZED
        } else {
            at2.a(index) ?: at2.USER_POPULATION_UNSPECIFIED
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun ص(transformation: String, provider: Provider?): Any {
        // Without a provider, Cipher searches the installed providers itself.
        if (provider == null) {
            return Cipher.getInstance(transformation)
        }
        return Cipher.getInstance(transformation, provider)
    }

    override fun グ(fontWeight: dab, flags: Int): Typeface {
        return createTypeface(null, fontWeight, flags)
    }

    override fun 瓘(
        info: fkj,
        fontWeight: dab,
        flags: Int
    ): Typeface {
        val name: String = info.ة
        // Weight is bucketed by hundreds: 300 gives 3 and "-light", 500 gives "-medium" and 900
        // gives "-black", while 400, 600 and 700 keep the plain name.
        val ix = fontWeight.ギ / 100

        val weightSuffix = if (ix in 0..1) {
            name + "-thin"
        } else if (ix in 2..3) {
            name + "-light"
        } else if (ix == 4) {
            name
        } else if (ix == 5) {
            name + "-medium"
        } else if (ix in 8..10) {
            name + "-black"
        } else {
            name
        }

        val candidate: Typeface? = if (weightSuffix.isNotEmpty()) {
            val named = createTypeface(weightSuffix, fontWeight, flags)
            val defaultStyled = Typeface.create(
                Typeface.DEFAULT,
                AppGlobals.讟(fontWeight, flags)
            )
            val matchesDefault = er1.鸑(named, defaultStyled)

            // The suffixed typeface is kept only if er1.鸑 finds it different from both the default
            // family in this style and createTypeface with no name; otherwise null sends the call
            // to the plain family below.
            if (!matchesDefault && !er1.鸑(named, createTypeface(null, fontWeight, flags))) named else null
        } else {
            null
        }

        return candidate ?: createTypeface(
            info.ة,
            fontWeight,
            flags
        )
    }

    /**
     * Loads status for all work carrying the tag on the WorkManager's serial executor and returns
     * true at the first matching entry. An empty list, or one with no match, gives false.
     */
    suspend fun hasActiveWork(context: Context, tag: String): Boolean {
        val workManager = ha.闥(context)
        val workDatabase: WorkDatabase = workManager.驂
        val taskExecutor = workManager.顴
        val query = fzv(tag, 13)
        val serialExecutor = taskExecutor.for__2 as cka
        val statusTask = htf(query, workDatabase, 5)

        val future = lg0.飌(
            fdw(
                serialExecutor,
                "loadStatusFuture",
                statusTask,
                5
            )
        )

        val workInfos = hrz.鷦(future) as List<*>
        val size = workInfos.size
        for (i in 0 until size) {
            val info = workInfos[i] as bms
            // Work counts as active while it is running or still queued.
            if (hya.ک(arrayOf(fzl.RUNNING, fzl.ENQUEUED)).contains(info.闥)) {
                return true
            }
        }
        return false
    }

    /**
     * Every call creates a new single-thread executor, so successive results never share a thread.
     */
    override fun get(): Any {
        val executor = Executors.newSingleThreadExecutor()
        return fbw(executor, 2)
    }
}
