/*
 * Builds a suspend block that imports app groups from app_group.csv in the given folder and
 * returns whether the sync succeeded. It reads records until a single-column version= line and
 * accepts only version 0 or 1. It then collects each later two-column row after the first as a
 * pair, logging and skipping malformed rows. The pairs reach syncGroupNames only when parsing
 * finishes; a missing file, a bad version or an IOException leaves the result false.
 */
package unnamed

import com.lorsaza.gphone.acc.group.AppGroupSyncTask
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd

import kotlinx.coroutines.CoroutineScope

import java.io.IOException
import java.io.InputStreamReader

/**
 * Reads app_group.csv from the given folder and hands the valid rows to [AppGroupSyncTask].
 */
internal fun AppGroupImportCoroutine(
  groupImport: AppGroupSyncTask,
  importWnd: AppGroupsImportWnd,
  docDir: DrawerItem,
): suspend CoroutineScope.() -> Boolean = {
  var ok: Boolean = false
  var group: ArrayList<Pair<String, String>>? = null
  var csvReader: CsvReader? = null
  try {
    // The log is cleared first, so it holds only the messages from this import.
    LogHelper.clearLog()
    val msgBuf = StringBuilder()
    val grpCon = docDir.getChild("app_group.csv") as SafFile?
        ?: throw IOException("failed to find app_group.csv from ${docDir.path2}")
    val inStm = grpCon.openInputStream2(importWnd)
    csvReader = CsvReader(InputStreamReader(inStm))
    var lineNo: Int = 0
    var fileVer = -1
    // Look for the "version=" line
    while (true) {
      val one = csvReader.readRecord()
      fileVer = -1
      if (one == null) break
      ++lineNo
      // Records before the version line, and any record with more than one column, are skipped
      // without a log entry.
      if (one.size != 1 || !one[0].startsWith("version=")) continue
      one[0] = one[0].replace("version=", "")
      try {
        fileVer = Integer.parseInt(one[0])
      } catch (e: NumberFormatException) {
        fileVer = -1
      }
      break
    }
    // When no version line exists, lineNo has counted every record, so the message reports the
    // file's total record count.
    if (fileVer < 0 || fileVer > 1) {
      msgBuf.setLength(0)
      LogHelper.appendLog(
          msgBuf.append("Line #").append(lineNo)
              .append(": failed to find version information, import abort!").toString())
      csvReader.close()
    } else {
      val list = ArrayList<Pair<String, String>>()
      var headerSkipped = false
      while (true) {
        val one = csvReader.readRecord() ?: break
        ++lineNo
        if (one.size != 2) {
          msgBuf.setLength(0)
          LogHelper.appendLog(
              msgBuf.append("Line #").append(lineNo).append(": column number is not correct, ignore it!")
                  .toString())
          continue
        }
        // The first two-column row is dropped as the header, even if it holds data.
        if (!headerSkipped) {
          headerSkipped = true
          continue
        }
        if (one[0].length == 0 || one[1].length == 0) {
          msgBuf.setLength(0)
          LogHelper.appendLog(
              msgBuf.append("Line #").append(lineNo)
                  .append(": either package or group name is illegal, ignore it!").toString())
          continue
        }
        list.add(Pair(one[0], one[1]))
      }
      csvReader.close()
      group = list
    }
  } catch (e: IOException) {
    LogHelper.appendLog("AppGroupImport: exception=$e")
    try {
      csvReader?.close()
    } catch (ce: IOException) {
      LogHelper.appendLog("AppGroupImport: exception=$ce")
    }
  }
  if (group != null) {
    ok = groupImport.syncGroupNames(group)
  }
  ok
}
