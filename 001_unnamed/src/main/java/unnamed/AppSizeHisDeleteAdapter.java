/*
 * Deletes one size-history row matched by _id; bind fills the single placeholder with the entity's
 * id.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class AppSizeHisDeleteAdapter extends EntityDeleteOrUpdateAdapter {
   @Override
   public final String createQuery() {
      return "DELETE FROM `_app_size_his` WHERE `_id` = ?";
   }

   @Override
   public final void bind(final SQLiteStatement blk, final Object o) {
      blk.bindLong(1, ((AppSizeHis) o).id);
   }
}
