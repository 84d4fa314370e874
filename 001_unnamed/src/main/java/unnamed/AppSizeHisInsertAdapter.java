package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Builds and binds the insert statement for one AppSizeHis row.
 */
public final class AppSizeHisInsertAdapter extends EntityInsertAdapter {
   @Override
   public final String createQuery() {
      // OR IGNORE skips a conflicting row without failing the batch. nullif turns an id of 0 into
      // NULL, so the table assigns the key.
      return "INSERT OR IGNORE INTO `_app_size_his` (`upt_time`,`type`,`pid`,`ver_code`,`ver_name`,`code`,`data`,`cache`,`ext_code`,`ext_data`,`ext_cache`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
   }

   @Override
   public final void bind(final SQLiteStatement blk, final Object o) {
      AppSizeHis it = (AppSizeHis) o;
      // bindLong takes the value first and the index second here, unlike bindText. Keep the
      // indexes in the same order as the column list.
      blk.bindLong(it.uptTime, 1);
      blk.bindLong(it.type, 2);
      blk.bindLong(it.pid, 3);
      blk.bindLong(it.verCode, 4);
      blk.bindText(5, it.verName);
      blk.bindLong(it.code, 6);
      blk.bindLong(it.data, 7);
      blk.bindLong(it.cache, 8);
      blk.bindLong(it.extCode, 9);
      blk.bindLong(it.extData, 10);
      blk.bindLong(it.extCache, 11);
      blk.bindLong(it.id, 12);
   }
}
