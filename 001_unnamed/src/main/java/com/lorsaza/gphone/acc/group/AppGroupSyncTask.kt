package com.lorsaza.gphone.acc.group

import androidx.collection.MutableObjectLongMap
import androidx.room.withTransaction
import unnamed.CacheGroup
import unnamed.importPkgToGroups
import unnamed.IntValue
import unnamed.LogHelper

internal class AppGroupSyncTask {
    /**
     *
     * @param parsedGroupNames the parsed group names
     */
    suspend fun syncGroupNames(parsedGroupNames: ArrayList<Pair<String, String>>): Boolean {
        LogHelper.clearLog()
        val service = MyAppsDb.getInstanceAsync()
        val grpNames = MutableObjectLongMap<String>()
        parsedGroupNames.forEach { groupName ->
            val parsedGroupName = groupName.second
            val parsedGroupNameFromDb = service.appDao.findIdByName(parsedGroupName)
            // An existing group with this name keeps its id (0 means none); otherwise the id
            // comes from inserting a new CacheGroup.
            val id = if (parsedGroupNameFromDb != 0L) {
                parsedGroupNameFromDb
            } else {
                service.appDao.insert(CacheGroup(parsedGroupName)) as Long
            }
            // Collects the name and id pairs that the import below receives.
            grpNames.put(parsedGroupName, id)
        }
        service.pkgDao.deleteAll()
        val invalidRemovedPackageCount = IntValue()
        // Room's withTransaction commits all the import's writes together.
        service.withTransaction {
            importPkgToGroups(parsedGroupNames, grpNames, service, invalidRemovedPackageCount)
        }
        // Returns true whatever invalidRemovedPackageCount ends up holding.
        return true
    }
}
