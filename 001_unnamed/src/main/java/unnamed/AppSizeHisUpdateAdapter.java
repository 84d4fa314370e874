/*
 * Rewrites every column of the size-history row matched by _id. OR ABORT makes a constraint
 * failure stop the statement.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class AppSizeHisUpdateAdapter extends EntityDeleteOrUpdateAdapter {
   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `_app_size_his` SET `upt_time` = ?,`type` = ?,`pid` = ?,`ver_code` = ?,`ver_name` = ?,`code` = ?,`data` = ?,`cache` = ?,`ext_code` = ?,`ext_data` = ?,`ext_cache` = ?,`_id` = ? WHERE `_id` = ?";
   }

   @Override
   public final void bind(final SQLiteStatement blk, final Object o) {
      AppSizeHis it = (AppSizeHis) o;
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
      // The same id fills both the SET value at index 12 and the WHERE match at index 13, so the
      // row's key is rewritten to itself and the row keeps its key.
      long id = it.id;
      blk.bindLong(12, id);
      blk.bindLong(13, id);
   }
}
