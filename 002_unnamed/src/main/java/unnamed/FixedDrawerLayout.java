/*
 * Abstract ConstraintLayout base; subclasses supply the drawer lock, touch and enabled behaviour.
 * The shared static enabled flag starts true and is replaced at class load by the boolean stored
 * under key e in the FixedDrawerLayout preference section.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FixedDrawerLayout extends ConstraintLayout {

    public MultiTypeHolder helper;

    protected FixedDrawerLayout(){
        super(null);
    }

    public abstract void setDrawerLocked(boolean z);
    public abstract void setTouchEnabled(boolean z);

    public static boolean enabled;

    static {
        enabled = true;
        BaseApplication companion = BaseApplication.INSTANCE;
        EncoderBase.getInstance();
        // Stored preference overrides the default
        enabled = PrefStore.INSTANCE.getSection("FixedDrawerLayout").getBoolean("e", enabled);
    }

    @Override
    public abstract void setEnabled(boolean enabled);

}
