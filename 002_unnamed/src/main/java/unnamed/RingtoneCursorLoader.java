/*
 * Dialog fragment that owns a ringtone and a merged cursor. It stops the sound on destroy, and on
 * release it stops the sound, drops the ringtone reference and closes the cursor.
 */
package unnamed;

import android.database.MergeCursor;
import android.media.Ringtone;

public class RingtoneCursorLoader extends DialogFragmentBase {
   public final int loaderId;
   public Ringtone ringtone;
   public MergeCursor cursor;

   public RingtoneCursorLoader() {
      // Instances built by this constructor keep loaderId at -1, so release never takes the id >=
      // 0 branch for them.
      this.loaderId = -1;
   }

   @Override
   public final void onLoadFinished(ObjectHolder3 holder) {
      this.requirePreference();
      throw null;
   }

   public final void stopRingtone() {
      Ringtone current = this.ringtone;
      // Only a ringtone that exists and is playing is stopped; the reference is kept, so onDestroy
      // and release can both call this.
      if (current != null && current.isPlaying()) {
         this.ringtone.stop();
      }

   }

   @Override
   public final void onDestroy() {
      this.called = true;
      this.stopRingtone();
   }

   @Override
   public final void release(boolean positive) {
      // The sound is stopped before the reference is dropped, so a ringtone that is still playing
      // is never left without a handle.
      this.stopRingtone();
      this.ringtone = null;
      if (positive) {
         int id = this.loaderId;
         if (id >= 0) {
            this.requirePreference();
            throw null;
         }
      }

      // The cursor is closed once and the field cleared, so a second release skips this step.
      MergeCursor current = this.cursor;
      if (current != null) {
         current.close();
         this.cursor = null;
      }

   }
}
