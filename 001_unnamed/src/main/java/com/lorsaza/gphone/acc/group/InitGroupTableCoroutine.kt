/*
 * Ensures the default groups with ids 1 and 2 exist, inserting whichever are missing under the
 * localized group prefix followed by the id digit, and returns how many rows it inserted (0, 1 or
 * 2).
 */
package com.lorsaza.gphone.acc.group

import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.main.CoreApp
import unnamed.CacheGroup

suspend fun InitGroupTableCoroutine(db: MyAppsDb): Int {
    val groupDao = db.appDao
    val groups = groupDao.getByIds(listOf(1L, 2L))
    var group1Exists = false
    var group2Exists = false
    groups.forEach { group ->
        when (group.id) {
            1L -> {
                group1Exists = true
            }
            2L -> {
                group2Exists = true
            }
        }
    }
    var createdItems = 0
    // If only group 2 exists, one group named prefix + "1" is inserted and the function returns 1.
    // When both exist, nothing is read or inserted.
    if (!group1Exists || !group2Exists) {
        val app = CoreApp.instance
        val myGroupPrefix = app.getString(R.string.my_app_group)
        val initialGroups: ArrayList<CacheGroup> = arrayListOf<CacheGroup>()
        if (!group1Exists) {
            // not exist
            initialGroups.add(CacheGroup(1L, myGroupPrefix + "1", false))
        }
        if (!group2Exists) {
            // not exist
            initialGroups.add(CacheGroup(2L, myGroupPrefix + "2", false))
        }
        createdItems = initialGroups.size
        groupDao.insertAll(initialGroups)
    }
    return createdItems
}
