/*
 * Adds key-down and key-up handling, each returning a boolean, to TouchCallbacks.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyHandler extends TouchCallbacks {
    boolean handleKeyDown(KeyEvent event);
    boolean handleKeyUp(KeyEvent event);
}
