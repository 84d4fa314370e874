/*
 * Holds a color picker's configuration, fixed at construction, together with mutable references to
 * its color source, holders and hex input. A kind-0 HexWatcher and a kind-1 RedrawTask are built
 * once and kept in fields. onShow and onHide both post a new kind-0 RedrawTask through
 * Callbacks2.post with this presenter, so the same redraw runs whether the picker appears or
 * disappears.
 */
package unnamed;

public final class ColorPickerPresenter extends ColorPickerBase implements RequestMarker, ColorPickerCallbacks {

    public final SurfaceLayoutCallback colorState;
    public final ColorSupplier listener;
    public final boolean showAlpha;
    public final float density;
    public final boolean dismissOnTouch;
    public final boolean clipToBounds;
    public final boolean enabled;
    public final boolean focusable;

    public final HexWatcher hexWatcher;

    public ColorSource colorSource;
    public ColorHolder colorHolder;
    public SpringSpecs paletteHolder;
    public DefaultPlaceholder alphaEnabled;
    public RippleConfig hexInput;

    public final RedrawTask redrawTask;

    public ColorPickerPresenter(SurfaceLayoutCallback colorState, boolean showAlpha, float density, ColorSupplier listener, Shape shape, boolean dismissOnTouch) {
        super();
        this.colorState = colorState;
        this.showAlpha = showAlpha;
        this.density = density;
        this.listener = listener;
        this.dismissOnTouch = dismissOnTouch;
        // These three flags are always true, because only this constructor sets them.
        this.clipToBounds = true;
        this.enabled = true;
        this.focusable = true;
        this.hexWatcher = new HexWatcher(this, (byte) 0);
        new HexWatcher(this, (byte) 2);
        new HexWatcher(this, (byte) 1);
        this.redrawTask = new RedrawTask(this, (byte) 1);
    }

    @Override
    public final void onHide() {
        Callbacks2.post(this, new RedrawTask(this, (byte) 0));
    }

    @Override
    public final void onShow() {
        Callbacks2.post(this, new RedrawTask(this, (byte) 0));
    }
}
