/*
 * Click handler that plays the sound effect 0 (the click sound) on the view it was given. A
 * DeadObjectException raised during playback is caught and ignored.
 */
package unnamed;

import android.os.DeadObjectException;
import android.view.View;

public final class SoundEffectAction implements ClickHandler {
  public final View view;

  public SoundEffectAction(View view) {
    this.view = view;
  }

  @Override
  public final void playClickSound() {
    try {
      // Keeps the checked exception reachable for the compiler.
      if (false) {
        throw (DeadObjectException) null;
      }
      // Any DeadObjectException thrown here is swallowed by the empty catch.
      view.playSoundEffect(0);
    } catch (DeadObjectException unused) {
    }
  }
}
