package unnamed;

import android.view.View;
import android.widget.Button;

import kotlinx.coroutines.Job;

public final class ButtonAnimator {
    public Job animation;
    public final Button button;
    public final CharSequence originalText;
    public final int hiddenVisibility;

    /**
     * Saves the text, then hides the button with INVISIBLE, which keeps its layout space.
     */
    public ButtonAnimator(Button btn) {
        this.button = btn;
        this.originalText = btn.getText();
        this.hiddenVisibility = 4;
        Job running = this.animation;
        if (running != null) {
            running.cancel(null);
        }
        this.animation = null;
        btn.setVisibility(View.INVISIBLE);
    }
}
