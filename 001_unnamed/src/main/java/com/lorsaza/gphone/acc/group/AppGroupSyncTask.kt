package com.lorsaza.gphone.acc.group

import androidx.collection.MutableObjectLongMap
import androidx.room.withTransaction
import unnamed.BaseComponent
import unnamed.CacheGroup
import unnamed.GroupName
import unnamed.ImportPkgToGroupsCoroutine
import unnamed.IntValue
import unnamed.LogHelper

internal class AppGroupSyncTask: BaseComponent() {
    /**
     *
     * @param parsedGroupNames the parsed group names
     */
    suspend fun syncGroupNames(parsedGroupNames: ArrayList<GroupName>): Boolean {
        LogHelper.clearLog()
        val service = MyAppsDb.getInstanceAsync()
        val grpNames = MutableObjectLongMap<String?>()
        parsedGroupNames.forEach { groupName ->
            val parsedGroupName = groupName.name
            val parsedGroupNameFromDb = service.appDao.queryByName(parsedGroupName)
            // An existing group with this name keeps its id; otherwise the id comes from
            // checkStatus on a new CacheGroup.
            val id = if (parsedGroupNameFromDb != null) {
                parsedGroupNameFromDb.id
            } else {
                service.appDao.checkStatus(CacheGroup(parsedGroupName))
            }
            // Collects the name and id pairs that the import below receives.
            grpNames.轤(id, parsedGroupName)
        }
        service.pkgDao.queryWorkSpec()
        val invalidRemovedPackageCount = IntValue()
        // Room's withTransaction commits all the import's writes together.
        service.withTransaction(ImportPkgToGroupsCoroutine(parsedGroupNames, grpNames, service, invalidRemovedPackageCount))
        // Returns true whatever invalidRemovedPackageCount ends up holding.
        return true
    }
}
