/*
 * Defines and checks the SQLite schema Room uses for six tables: _pkg, _group, _pkg_group,
 * _pkgs_misc, _device_size_his and _app_size_his. createAllTables builds the tables, their indices
 * and Room's master table holding the identity hash. dropAllTables removes the six data tables. On
 * every open, the database's invalidation tracker is initialized with the connection, and before a
 * migration FTS sync triggers are dropped. onValidateSchema builds the expected TableInfo for each
 * table, reads the live one and compares them table by table, stopping at the first difference.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.lorsaza.gphone.acc.group.MyAppsDb_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Room open delegate for schema version 3. The SQL in createAllTables and the expected TableInfo in onValidateSchema must
 * describe the same schema, or validation fails on every open.
 */
public final class AppDbOpenDelegate extends RoomOpenDelegate {
   /**
    * The database this delegate serves; only onOpen uses it, to reach its invalidation tracker.
    */
   public final MyAppsDb_Impl db;

   // creates all tables and indices of schema version 3
   @Override
   public final void createAllTables(SQLiteConnection connection) {
      // ins_time has DEFAULT 0, and onValidateSchema expects the default "0". Changing one of them requires
      // changing the other.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_pkg` (`pkg_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `ver_code` INTEGER NOT NULL, `ver_name` TEXT NOT NULL, `upt_time` INTEGER NOT NULL, `ins_time` INTEGER NOT NULL DEFAULT 0, `ai_flags` INTEGER NOT NULL, `installed` INTEGER NOT NULL, `pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      // UNIQUE allows one _pkg row per pkg_name, so a second insert of the same name is a
      // constraint conflict. Validation mirrors this with unique set to true on the expected
      // index.
      SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index__pkg_pkg_name` ON `_pkg` (`pkg_name`)");
      // _group has no index besides its autoincrementing gid key.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_group` (`group_name` TEXT NOT NULL, `user_created` INTEGER NOT NULL, `gid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      // The composite key stores each gid-pid pair at most once and leads with gid, so lookups by
      // gid can use the key. The separate pid index below serves lookups by pid.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_pkg_group` (`pid` INTEGER NOT NULL, `gid` INTEGER NOT NULL, PRIMARY KEY(`gid`, `pid`))");
      SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index__pkg_group_pid` ON `_pkg_group` (`pid`)");
      // Unlike the other single-key tables, _pkgs_misc keys on _id without AUTOINCREMENT.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_pkgs_misc` (`locale` TEXT NOT NULL, `boot_cnt` INTEGER NOT NULL, `seq_num` INTEGER NOT NULL, `upt_time` INTEGER NOT NULL, `_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
      // Size columns default to -1, and onValidateSchema checks for the default "-1".
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_device_size_his` (`upt_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `total` INTEGER NOT NULL, `used` INTEGER NOT NULL, `code` INTEGER NOT NULL DEFAULT -1, `data` INTEGER NOT NULL DEFAULT -1, `cache` INTEGER NOT NULL DEFAULT -1, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      // The index column order (type, upt_time) must match the list order in onValidateSchema.
      SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `idx__device_size_his_type_time` ON `_device_size_his` (`type`, `upt_time`)");
      // The six size columns here also default to -1, and onValidateSchema expects "-1" for each.
      // pid is a plain column with no foreign key declared.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_app_size_his` (`upt_time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `ver_code` INTEGER NOT NULL, `ver_name` TEXT NOT NULL, `code` INTEGER NOT NULL DEFAULT -1, `data` INTEGER NOT NULL DEFAULT -1, `cache` INTEGER NOT NULL DEFAULT -1, `ext_code` INTEGER NOT NULL DEFAULT -1, `ext_data` INTEGER NOT NULL DEFAULT -1, `ext_cache` INTEGER NOT NULL DEFAULT -1, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      // Columns run type, upt_time, pid, the same order validation lists. A query filtering on
      // type alone can use the index as a prefix.
      SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `idx__app_size_his_type_time_pid` ON `_app_size_his` (`type`, `upt_time`, `pid`)");
      // Room's own bookkeeping table; onValidateSchema never checks it.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE on the fixed id 42 keeps one hash row, so running this again overwrites
      // the row instead of adding one.
      SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa44c86a46f48d9724c22012ddf7e75d')");
   }

   // drops all tables
   @Override
   public final void dropAllTables(SQLiteConnection connection) {
      // Only the six data tables are dropped. Their indices go with them, and room_master_table
      // stays.
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `_pkg`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `_group`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `_pkg_group`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `_pkgs_misc`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `_device_size_his`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `_app_size_his`");
   }

   @Override
   public final void onOpen(SQLiteConnection connection) {
      int marker = MyAppsDb_Impl.STABLE;
      // Runs on every open and hands this connection to the database's invalidation tracker.
      this.db.getInvalidationTracker().internalInit$room_runtime(connection);
   }

   /**
    * No work after creation or after migration; createAllTables already builds everything.
    */
   @Override
   public final void onCreate(SQLiteConnection connection) {
   }

   @Override
   public final void onPostMigrate(SQLiteConnection connection) {
   }

   @Override
   public final void onPreMigrate(SQLiteConnection connection) {
      // Runs before migration steps and removes any FTS sync triggers; the schema here declares no
      // FTS tables.
      DBUtil.dropFtsSyncTriggers(connection);
   }

   // compares the expected schema of every table with the one found in the database
   @Override
   public final ValidationResult onValidateSchema(SQLiteConnection connection) {
      // Each block builds the expected table from the entity definition, reads the live table and
      // returns a failure at once on mismatch. Later tables are then not checked, so the message
      // names only the first bad table. The final 1 in every Column marks it as declared by the
      // entity rather than read from the database.
      LinkedHashMap pkg_NameColumn = new LinkedHashMap();
      // The fourth argument is the primary-key position: 0 for a non-key column, 1 for the first
      // key column. The third argument true matches NOT NULL.
      pkg_NameColumn.put("pkg_name", new Column("pkg_name", "TEXT", true, 0, (String)null, 1));
      pkg_NameColumn.put("app_name", new Column("app_name", "TEXT", true, 0, (String)null, 1));
      pkg_NameColumn.put("ver_code", new Column("ver_code", "INTEGER", true, 0, (String)null, 1));
      pkg_NameColumn.put("ver_name", new Column("ver_name", "TEXT", true, 0, (String)null, 1));
      pkg_NameColumn.put("upt_time", new Column("upt_time", "INTEGER", true, 0, (String)null, 1));
      pkg_NameColumn.put("ins_time", new Column("ins_time", "INTEGER", true, 0, "0", 1));
      pkg_NameColumn.put("ai_flags", new Column("ai_flags", "INTEGER", true, 0, (String)null, 1));
      pkg_NameColumn.put("installed", new Column("installed", "INTEGER", true, 0, (String)null, 1));
      // pid is the only key column, so its position is 1.
      pkg_NameColumn.put("pid", new Column("pid", "INTEGER", true, 1, (String)null, 1));
      // The SQL declares no foreign keys, so the expected set is empty and a live table with any
      // would not match.
      LinkedHashSet pkg_NameForeignKeys = new LinkedHashSet();
      LinkedHashSet pkg_NameIndices = new LinkedHashSet();
      // Index arguments are name, unique flag, columns, and one sort order per column. The SQL
      // gives no order, so ASC is expected.
      pkg_NameIndices.add(new Index("index__pkg_pkg_name", true, Collections.singletonList("pkg_name"), Collections.singletonList("ASC")));
      TableInfo _infoPkg_Name = new TableInfo("_pkg", pkg_NameColumn, pkg_NameForeignKeys, pkg_NameIndices);
      // Reads the table's actual columns, foreign keys and indices through the connection.
      TableInfo _existingPkg_Name = TableInfo.Companion.read(connection, "_pkg");
      StringBuilder message;
      String found;
      ValidationResult result;
      // For example, a _pkg lacking ins_time fails here, and the message shows the expected
      // definition followed by the one found.
      if (!_infoPkg_Name.equals(_existingPkg_Name)) {
         message = (new StringBuilder()).append("_pkg(com.lorsaza.gphone.acc.group.AppPkg).\n Expected:\n").append(_infoPkg_Name).append("\n Found:\n");
         found = String.valueOf(_existingPkg_Name);
         result = new ValidationResult(false, message.append(found).toString());
         return result;
      } else {
         LinkedHashMap group_NameColumn = new LinkedHashMap();
         group_NameColumn.put("group_name", new Column("group_name", "TEXT", true, 0, (String)null, 1));
         group_NameColumn.put("user_created", new Column("user_created", "INTEGER", true, 0, (String)null, 1));
         group_NameColumn.put("gid", new Column("gid", "INTEGER", true, 1, (String)null, 1));
         LinkedHashSet group_NameForeignKeys = new LinkedHashSet();
         LinkedHashSet group_NameIndices = new LinkedHashSet();
         TableInfo _infoGroup_Name = new TableInfo("_group", group_NameColumn, group_NameForeignKeys, group_NameIndices);
         TableInfo _existingGroup_Name = TableInfo.Companion.read(connection, "_group");
         if (!_infoGroup_Name.equals(_existingGroup_Name)) {
            message = (new StringBuilder()).append("_group(com.lorsaza.gphone.acc.group.AppGroup).\n Expected:\n").append(_infoGroup_Name).append("\n Found:\n");
            found = String.valueOf(_existingGroup_Name);
            result = new ValidationResult(false, message.append(found).toString());
            return result;
         } else {
            LinkedHashMap pkg_Name_1_N_GroupColumn = new LinkedHashMap();
            // The key is PRIMARY KEY(gid, pid), so gid is position 1 and pid position 2, even
            // though pid is put in first.
            pkg_Name_1_N_GroupColumn.put("pid", new Column("pid", "INTEGER", true, 2, (String)null, 1));
            pkg_Name_1_N_GroupColumn.put("gid", new Column("gid", "INTEGER", true, 1, (String)null, 1));
            LinkedHashSet pkg_Name_1_N_GroupForeignKeys = new LinkedHashSet();
            LinkedHashSet pkg_Name_1_N_GroupIndices = new LinkedHashSet();
            // Not unique, because one pid appears once per group it belongs to.
            pkg_Name_1_N_GroupIndices.add(new Index("index__pkg_group_pid", false, Collections.singletonList("pid"), Collections.singletonList("ASC")));
            TableInfo _infoPkg_Name_1_N_Group = new TableInfo("_pkg_group", pkg_Name_1_N_GroupColumn, pkg_Name_1_N_GroupForeignKeys, pkg_Name_1_N_GroupIndices);
            TableInfo _existingPkg_Name_1_N_Group = TableInfo.Companion.read(connection, "_pkg_group");
            if (!_infoPkg_Name_1_N_Group.equals(_existingPkg_Name_1_N_Group)) {
               message = (new StringBuilder()).append("_pkg_group(com.lorsaza.gphone.acc.group.AppPkgGroup).\n Expected:\n").append(_infoPkg_Name_1_N_Group).append("\n Found:\n");
               found = String.valueOf(_existingPkg_Name_1_N_Group);
               result = new ValidationResult(false, message.append(found).toString());
               return result;
            } else {
               LinkedHashMap pkgs_MiscColumn = new LinkedHashMap();
               pkgs_MiscColumn.put("locale", new Column("locale", "TEXT", true, 0, (String)null, 1));
               pkgs_MiscColumn.put("boot_cnt", new Column("boot_cnt", "INTEGER", true, 0, (String)null, 1));
               pkgs_MiscColumn.put("seq_num", new Column("seq_num", "INTEGER", true, 0, (String)null, 1));
               pkgs_MiscColumn.put("upt_time", new Column("upt_time", "INTEGER", true, 0, (String)null, 1));
               // The single key column _id gets position 1.
               pkgs_MiscColumn.put("_id", new Column("_id", "INTEGER", true, 1, (String)null, 1));
               LinkedHashSet pkgs_MiscForeignKeys = new LinkedHashSet();
               LinkedHashSet pkgs_MiscIndices = new LinkedHashSet();
               TableInfo _infoPkgs_Misc = new TableInfo("_pkgs_misc", pkgs_MiscColumn, pkgs_MiscForeignKeys, pkgs_MiscIndices);
               TableInfo _existingPkgs_Misc = TableInfo.Companion.read(connection, "_pkgs_misc");
               if (!_infoPkgs_Misc.equals(_existingPkgs_Misc)) {
                  message = (new StringBuilder()).append("_pkgs_misc(com.lorsaza.gphone.acc.group.AppPkgsMisc).\n Expected:\n").append(_infoPkgs_Misc).append("\n Found:\n");
                  found = String.valueOf(_existingPkgs_Misc);
                  result = new ValidationResult(false, message.append(found).toString());
                  return result;
               } else {
                  LinkedHashMap device_Size_HisColumn = new LinkedHashMap();
                  device_Size_HisColumn.put("upt_time", new Column("upt_time", "INTEGER", true, 0, (String)null, 1));
                  device_Size_HisColumn.put("type", new Column("type", "INTEGER", true, 0, (String)null, 1));
                  device_Size_HisColumn.put("total", new Column("total", "INTEGER", true, 0, (String)null, 1));
                  device_Size_HisColumn.put("used", new Column("used", "INTEGER", true, 0, (String)null, 1));
                  device_Size_HisColumn.put("code", new Column("code", "INTEGER", true, 0, "-1", 1));
                  device_Size_HisColumn.put("data", new Column("data", "INTEGER", true, 0, "-1", 1));
                  device_Size_HisColumn.put("cache", new Column("cache", "INTEGER", true, 0, "-1", 1));
                  device_Size_HisColumn.put("_id", new Column("_id", "INTEGER", true, 1, (String)null, 1));
                  LinkedHashSet device_Size_HisForeignKeys = new LinkedHashSet();
                  LinkedHashSet device_Size_HisIndices = new LinkedHashSet();
                  // Arrays.asList keeps type before upt_time, with one ASC entry for each column.
                  device_Size_HisIndices.add(new Index("idx__device_size_his_type_time", false, Arrays.asList(new String[]{"type", "upt_time"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                  TableInfo _infoDevice_Size_His = new TableInfo("_device_size_his", device_Size_HisColumn, device_Size_HisForeignKeys, device_Size_HisIndices);
                  TableInfo _existingDevice_Size_His = TableInfo.Companion.read(connection, "_device_size_his");
                  if (!_infoDevice_Size_His.equals(_existingDevice_Size_His)) {
                     message = (new StringBuilder()).append("_device_size_his(com.lorsaza.gphone.acc.group.DeviceSizeHistory).\n Expected:\n").append(_infoDevice_Size_His).append("\n Found:\n");
                     found = String.valueOf(_existingDevice_Size_His);
                     result = new ValidationResult(false, message.append(found).toString());
                     return result;
                  } else {
                     LinkedHashMap app_Size_HisColumn = new LinkedHashMap();
                     app_Size_HisColumn.put("upt_time", new Column("upt_time", "INTEGER", true, 0, (String)null, 1));
                     app_Size_HisColumn.put("type", new Column("type", "INTEGER", true, 0, (String)null, 1));
                     app_Size_HisColumn.put("pid", new Column("pid", "INTEGER", true, 0, (String)null, 1));
                     app_Size_HisColumn.put("ver_code", new Column("ver_code", "INTEGER", true, 0, (String)null, 1));
                     app_Size_HisColumn.put("ver_name", new Column("ver_name", "TEXT", true, 0, (String)null, 1));
                     app_Size_HisColumn.put("code", new Column("code", "INTEGER", true, 0, "-1", 1));
                     app_Size_HisColumn.put("data", new Column("data", "INTEGER", true, 0, "-1", 1));
                     app_Size_HisColumn.put("cache", new Column("cache", "INTEGER", true, 0, "-1", 1));
                     app_Size_HisColumn.put("ext_code", new Column("ext_code", "INTEGER", true, 0, "-1", 1));
                     app_Size_HisColumn.put("ext_data", new Column("ext_data", "INTEGER", true, 0, "-1", 1));
                     app_Size_HisColumn.put("ext_cache", new Column("ext_cache", "INTEGER", true, 0, "-1", 1));
                     app_Size_HisColumn.put("_id", new Column("_id", "INTEGER", true, 1, (String)null, 1));
                     LinkedHashSet app_Size_HisForeignKeys = new LinkedHashSet();
                     LinkedHashSet app_Size_HisIndices = new LinkedHashSet();
                     // Three columns in index order, each with its own ASC entry.
                     app_Size_HisIndices.add(new Index("idx__app_size_his_type_time_pid", false, Arrays.asList(new String[]{"type", "upt_time", "pid"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
                     TableInfo _infoApp_Size_His = new TableInfo("_app_size_his", app_Size_HisColumn, app_Size_HisForeignKeys, app_Size_HisIndices);
                     TableInfo _existingApp_Size_His = TableInfo.Companion.read(connection, "_app_size_his");
                     if (!_infoApp_Size_His.equals(_existingApp_Size_His)) {
                        message = (new StringBuilder()).append("_app_size_his(com.lorsaza.gphone.acc.group.AppSizeHistory).\n Expected:\n").append(_infoApp_Size_His).append("\n Found:\n");
                        found = String.valueOf(_existingApp_Size_His);
                        result = new ValidationResult(false, message.append(found).toString());
                        return result;
                     } else {
                        // Reached only when all six tables match, so no message is needed.
                        result = new ValidationResult(true, (String)null);
                        return result;
                     }
                  }
               }
            }
         }
      }
   }

   public AppDbOpenDelegate(MyAppsDb_Impl db) {
      // Schema version 3. The first hash must equal the one inserted into room_master_table in createAllTables.
      super(3, "fa44c86a46f48d9724c22012ddf7e75d", "c2419a0516d02e9a25b5baaaa2c988d0");
      this.db = db;
   }
}
