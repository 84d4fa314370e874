/*
 * Takes the stored package rows and builds a fresh list of installed packages from PackageManager
 * on the Default dispatcher. It then compares the two by package name, sorting entries into
 * delete, update and insert lists. Updated rows keep their stored id. New packages, and packages
 * whose version code changed, are also collected into a refresh set. The three lists and a history
 * session are written in one Room transaction, which `run` awaits. After that, on Oreo or later, a
 * job on the injected scope waits five seconds and passes the refresh set to
 * AddDataByVersionChangedCoroutine.
 */
package com.lorsaza.gphone.acc.group

import android.content.pm.PackageInfo
import androidx.collection.MutableScatterSet
import androidx.core.content.pm.PackageInfoCompat
import androidx.collection.mutableScatterMapOf
import androidx.collection.mutableScatterSetOf
import androidx.room.withTransaction
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppInfo
import unnamed.AppPackageInfo
import unnamed.DeviceChecks
import unnamed.LocaleHelper
import unnamed.PackageUtils

/**
 * Load all installed packages from PackageManager and sync them into the package table
 */
class PkgTableInitJob(
    private val db: MyAppsDb,
    private val scope: CoroutineScope,
    private val sequenceNum: Int,
) {
    suspend fun run() {
        val appSizeGrpDao = db.sizeHistoryDao
        val historyDao = db.historyDao
        val app = CoreApp.instance

        // These stored rows are the "before" state for the diff, and they supply the ids reused
        // for updated rows.
        @Suppress("LocalVariableName") val curPkgInfoList = appSizeGrpDao.loadInstalledPackages()

        val nxtPkgInfoList = ArrayList<AppPackageInfo>()
        val nxtPkgInfoMap = mutableScatterMapOf<String, AppPackageInfo>()
        withContext(Dispatchers.Default) {
            val pm = app.packageManager
            (PackageUtils.listInstalledPackages(pm) as List<PackageInfo>).forEach { pkgInfo ->
                val pkgName = pkgInfo.packageName
                // A package with no applicationInfo is left out of the fresh list, so any stored
                // row for it falls into delList.
                pkgInfo.applicationInfo?.let { appInfo ->
                    val appNm =
                        AppInfo.loadLabel(app, pm, appInfo, pkgName)
                    // Fresh entries carry installed=true and id 0L, and inserts keep that 0L.
                    val fmtPkgInfo = AppPackageInfo(
                        pkgName,
                        appNm,
                        PackageInfoCompat.getLongVersionCode(pkgInfo),
                        pkgInfo.versionName.orEmpty(),
                        pkgInfo.lastUpdateTime,
                        pkgInfo.firstInstallTime,
                        appInfo.flags,
                        true,
                        0L
                    )
                    nxtPkgInfoList += fmtPkgInfo
                    nxtPkgInfoMap[pkgName] = fmtPkgInfo
                }
            }
        }
        // 待删除
        val delList: ArrayList<AppPackageInfo> = arrayListOf()
        // 待更新
        val updList: ArrayList<AppPackageInfo> = arrayListOf()
        // 待新插入
        val insList: ArrayList<AppPackageInfo> = arrayListOf()
        val refreshPkgSet: MutableScatterSet<String> = mutableScatterSetOf()

        // 找出待 更新（Update）、删除（Delete）、新增（Insert） 的包信息
        curPkgInfoList.forEach { curItem ->
            val packageName = curItem.packageName
            val nxtItem = nxtPkgInfoMap[packageName]
            if (null == nxtItem) {
                // 待删除项目
                delList += curItem
            } else {
                // 待更新项目（无需新增）
                updList += AppPackageInfo(
                    nxtItem.packageName,
                    nxtItem.appName,
                    nxtItem.versionCode,
                    nxtItem.versionName,
                    nxtItem.updateTime,
                    nxtItem.installTime,
                    nxtItem.aiFlags,
                    nxtItem.installed,
                    curItem.id
                )

                // For example, a stored version 12 against a scanned 13 marks the package for a
                // size refresh, while an equal version only rewrites the row.
                if (curItem.versionCode != nxtItem.versionCode) {
                    // 版本号不同，设置为需要刷新大小
                    refreshPkgSet.add(packageName)
                }

                // Removing matched names leaves only unseen packages in the map. For example,
                // stored {a,b} and installed {b,c} give a deleted, b updated and c inserted.
                nxtPkgInfoMap.remove(packageName)
            }
        }

        nxtPkgInfoMap.forEachValue { fmtPkgInfo ->
            insList += fmtPkgInfo
            // Every newly inserted package also needs its size loaded, so it joins the refresh
            // set.
            refreshPkgSet.add(fmtPkgInfo.packageName)
        }

        // 在事务中写入包表变动并刷新历史数据
        val writeJob = GlobalScope.async(Dispatchers.IO) {
            // Package changes and the session record commit together, and an exception in either
            // rolls both back.
            db.withTransaction {
                appSizeGrpDao.applyPackageChanges(updList, insList, delList)
                historyDao.saveSession(
                    LocaleHelper.toLocaleKey(LocaleHelper.getContextLocale(CoreApp.instance)),
                    sequenceNum
                )
            }
        }
        // Awaiting keeps the size refresh from starting before the table is written, and it
        // rethrows any write failure to the caller of run.
        writeJob.await()

        if (DeviceChecks.isAtLeastOreo() && refreshPkgSet.isNotEmpty()) {
            scope.launch(Dispatchers.IO) {
                // 刷新新增及版本变动应用的体积信息
                // 延时激发
                delay(5_000)
                val appSizeDao = db.sizeDao
                val refreshSet = refreshPkgSet.asSet()
                AddDataByVersionChangedCoroutine(appSizeDao, app, refreshSet)
            }
        }
    }
}
