/*
 * Inserts a size-history entity with INSERT OR IGNORE, so a row that breaks a constraint is
 * skipped instead of failing the statement.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class AppSizeHisInsertAdapter extends EntityInsertAdapter {
   @Override
   public final String createQuery() {
      // nullif(?, 0) binds NULL instead of 0, so an unsaved entity with id 0 is not written with 0
      // as its _id. Any other id, say 7, is written as given.
      return "INSERT OR IGNORE INTO `_app_size_his` (`upt_time`,`type`,`pid`,`ver_code`,`ver_name`,`code`,`data`,`cache`,`ext_code`,`ext_data`,`ext_cache`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
   }

   @Override
   public final void bind(final SQLiteStatement blk, final Object o) {
      AppSizeHis it = (AppSizeHis) o;
      // Keep the indexes in the same order as the column list.
      blk.bindLong(1, it.uptTime);
      blk.bindLong(2, it.type);
      blk.bindLong(3, it.pid);
      blk.bindLong(4, it.verCode);
      blk.bindText(5, it.verName);
      blk.bindLong(6, it.code);
      blk.bindLong(7, it.data);
      blk.bindLong(8, it.cache);
      blk.bindLong(9, it.extCode);
      blk.bindLong(10, it.extData);
      blk.bindLong(11, it.extCache);
      blk.bindLong(12, it.id);
   }
}
