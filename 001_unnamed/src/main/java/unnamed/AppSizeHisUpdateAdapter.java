package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class AppSizeHisUpdateAdapter extends EntityDeleteOrUpdateAdapter {
   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation fail the statement. The row is found by `_id`, and
      // `_id` is also rewritten in SET.
      return "UPDATE OR ABORT `_app_size_his` SET `upt_time` = ?,`type` = ?,`pid` = ?,`ver_code` = ?,`ver_name` = ?,`code` = ?,`data` = ?,`cache` = ?,`ext_code` = ?,`ext_data` = ?,`ext_cache` = ?,`_id` = ? WHERE `_id` = ?";
   }

   @Override
   public final void bind(final SQLiteStatement blk, final Object o) {
      AppSizeHis it = (AppSizeHis) o;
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
      // The same id fills the SET slot (12) and the WHERE slot (13), so an update never moves a
      // row to another key.
      long id = it.id;
      blk.bindLong(id, 12);
      blk.bindLong(id, 13);
   }
}
