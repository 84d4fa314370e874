/*
 * Hosts the Compose settings screen and gives static readers for app preferences through
 * PrefsBridge, each falling back to a default when nothing is stored. Folder-picker results for
 * request codes 11 and 12 are saved under the "io_path" key; PrefsBridge.setValue takes the value
 * first and the key second. The first resume runs a signature check that can clear the feature
 * flags, then logs analytics and schedules an interstitial. On destroy, the interstitial
 * registration is dropped and DbQuery runs on the IO dispatcher. RootCheckTask tests for su in the
 * background, turns "root_access" off on failure and removes its dialog fragment.
 */
package com.lorsaza.gphone.acc.pref

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent

import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.misc.AdInterstitialManager
import com.lorsaza.gphone.acc.wnd.LicWnd

import kotlinx.coroutines.launch

import unnamed.BaseActivity
import unnamed.BackgroundTask2
import unnamed.Analytics
import unnamed.DbQuery
import unnamed.DebugLog
import unnamed.DispatcherHolder
import unnamed.Delays
import unnamed.SettingsHelper
import unnamed.AppsDbProvider
import unnamed.FocusUtils
import unnamed.AppSettings
import unnamed.ColorPickListener
import unnamed.IntentExtras
import unnamed.PackageHelper2
import unnamed.AppScope
import unnamed.PrefsBridge
import unnamed.InterstitialController
import unnamed.PrefsScreenContent
import unnamed.RootUtil
import unnamed.DialogHelper

class PrefsWnd : BaseActivity(), ColorPickListener {
    companion object {
        /**
         * Key for the caller's ComponentName extra, which onCreate reads to decide whether to show
         * an interstitial.
         */
        val componentExtraKey: String = PrefsWnd::class.java.name + ".cr"
        const val defaultColor: Int = -11249006

        val showSysApps: Boolean get() = PrefsBridge.getValue("show_sys_apps", true) as Boolean

        val bigFileMinSize: Long
            get() = (PrefsBridge.getValue("big_file_min_size", "3096") as String).toLong()

        val isNotyIconSticky: Boolean
            get() = PrefsBridge.getValue("noty_icon_sticky", false) as Boolean

        val isNotyLargeCacheEnabled: Boolean
            get() {
                // Always false while the notification icon is disabled. Otherwise the stored value
                // is used, with a default of true whenever SettingsHelper.getNotyLargeCache() is
                // anything other than "0".
                if (SettingsHelper.isNotyIconEnable()) {
                    val value = PrefsBridge.getValue("noty_large_cache_enable", SettingsHelper.getNotyLargeCache() != "0") as Boolean
                    return value
                }
                return false
            }

        val isShowNonOpenableApps: Boolean
            get() = PrefsBridge.getValue("show_non_openable_apps", false) as Boolean

        val storedLong: Long
            get() = PrefsBridge.getValue("asbcc", 0L) as Long

        val isTipPopup: Boolean get() = PrefsBridge.getValue("tip_popup", true) as Boolean
        val isAutoClearOnBoot: Boolean get() = PrefsBridge.getValue("auto_clear_on_boot", false) as Boolean
        val isAutoClearNoty: Boolean get() = PrefsBridge.getValue("auto_clear_noty", true) as Boolean
        val isShowHiddenFiles: Boolean get() = PrefsBridge.getValue("show_hidden_files", false) as Boolean
        val isStopWhenErrorClearCache: Boolean get() = PrefsBridge.getValue("stop_when_error_clear_cache", false) as Boolean
    }

    override fun onActivityResultFragments(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            11 -> {
                // Request 11 expects the custom result code 1 and a "selected_dir" extra. A null
                // or empty directory leaves "io_path" unchanged.
                if (resultCode == 1 && intent != null) {
                    val selectedDir = intent.getStringExtra("selected_dir")
                    if (!selectedDir.isNullOrEmpty()) {
                        PrefsBridge.setValue(selectedDir, "io_path")
                    }
                }
            }
            12 -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val uri = intent.data
                    val flags = intent.flags
                    if (uri != null) {
                        val uriStr = uri.toString()
                        // Both FLAG_GRANT_READ_URI_PERMISSION (1) and
                        // FLAG_GRANT_WRITE_URI_PERMISSION (2) must be set, and then the grant is
                        // made persistable so the URI stays usable later. For example, flags 1
                        // gives 1 and 3 = 1, so the user sees the cannot-access message instead.
                        if ((flags and 3) == 3) {
                            contentResolver.takePersistableUriPermission(uri, 3)
                            PrefsBridge.setValue(uriStr, "io_path")
                        } else {
                            DialogHelper.showMessage(this, null, getString(R.string.text_selected_folder_canot_access, uriStr))
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PrefsScreenContent(
                fragmentManager = supportFragmentManager,
                hostActivity = this
            )
        }

        val intent = intent
        val cr = IntentExtras.getParcelableExtra(intent, componentExtraKey, ComponentName::class.java)
        // An interstitial is shown only when a caller component was passed and it is not PrefsWnd
        // itself.
        if (cr != null && PrefsWnd::class.java.name != cr.className) {
            AdInterstitialManager.GetInstance().showForFragment(this)
        }
    }

    override fun onDestroy() {
        InterstitialController.unregister(this)
        // Launched in AppScope rather than a lifecycle scope, so the query can finish after this
        // activity is gone.
        AppScope.launch(DispatcherHolder.io) {
            DbQuery.execute()
        }
        super.onDestroy()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        if (GetResumeFragmentsCalledCount() == 1) {
            if (AppSettings.featureEnabled.get()) {
                // Checked only while the feature is enabled. The signature bytes are hashed, and
                // that string's hashCode is compared with a fixed constant; a null hash counts as
                // 0.
                val sign = PackageHelper2.getDefaultSignatureBytes(this)
                val md5Str = Delays.hashOf(sign)
                // The app signature hash must match the expected value, otherwise both flags are cleared
                if ((md5Str?.hashCode() ?: 0) != 559284713) {
                    AppSettings.featureConfirmed.set(false)
                    AppSettings.featureEnabled.set(false)
                }
            }
            val skey = LicWnd.PREF_KEY_LICENSE
            AppsDbProvider.refreshIfSigned(this, null)
            Analytics.trackScreen(this, "/Settings")
            AdInterstitialManager.scheduleShow(this)
        }
    }

    /**
     * Color-pick toggles are ignored on this screen.
     */
    override fun onToggle(enabled: Boolean) {}

    class RootCheckTask : BackgroundTask2<Void?, Void?, Boolean?>() {
        override fun doInBackground(vararg params: Void?): Boolean {
            // Returns false without a host activity. The result is true only when root is
            // available and RootUtil.runSu succeeds, with the StringBuilder passed to it as a
            // buffer.
            val activity = getHostActivity() ?: return false
            var result = false
            if (RootUtil.isRootAvailable()) {
                val sb = StringBuilder(128)
                if (RootUtil.runSu(sb)) {
                    DebugLog.log(activity, "root permission granted!")
                    result = true
                } else {
                    DebugLog.log(activity, "root permission not granted!")
                }
            }
            return result
        }

        override fun onPreExecute() {
            task.execute()
        }

        override fun onPostExecute(result: Boolean?) {
            // doInBackground declares a non-null Boolean, so the result is expected to be present
            // here.
            val result2 = result!!
            if (!result2) {
                // Only a failed check changes the preference; success leaves "root_access" as it
                // was.
                PrefsBridge.setValue(false, "root_access")
            }
            val activity = requireHostActivity()
            val tag = dialogTag
            val fm = activity.supportFragmentManager
            val fragment = fm.findFragmentByTag(tag)
            if (fragment != null) {
                val ft = fm.beginTransaction()
                ft.remove(fragment)
                // The removal is committed only when FocusUtils.isValid returns false. It uses
                // commitAllowingStateLoss, and any throwable is swallowed so post-execute never
                // crashes.
                if (!FocusUtils.isValid(activity)) {
                    try {
                        ft.commitAllowingStateLoss()
                    } catch (_: Throwable) {
                    }
                }
            }
        }

        companion object {
            const val REQUEST_NONE: Int = 0
        }
    }
}
