/*
 * Function object with two modes fixed by its constructor. Mode 0 forwards the stored arguments
 * straight to Launcher.launch, with p1 as the composer and a changed value from
 * EncoderBase.mixBits(1). Mode 1 runs only when the composer says it should execute. It then
 * widens the bounds to a minimum size, seeds a new ComposeState from the session and wraps the
 * content in a ComposableContent lambda before calling Launcher.launch. When the composer says it
 * should not execute, the group is skipped.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

public final class DialogLauncher implements BinaryFunction {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any value other than 0
     * as mode 1.
     */
    public final byte mode;
    public final String title;
    public final Bounds2 bounds;
    public final boolean cancelable;
    public final FontFamilyRef style;
    public final IconRes iconRes;
    public final SizeSpec sizeSpec;
    public final boolean randomSize;
    public final int count;
    public final boolean singleLine;
    public final CoroutineErrors layout;
    public final Function1 callback;
    public final Listener2 listener;
    public final ContentLambda sink;

    /**
     * Holds a Function1 in mode 0 and a Session in mode 1; scope likewise holds a ComposeState or
     * a SessionFactory, and invoke casts each by mode.
     */
    public final Object payload;

    public final Object scope;

    public DialogLauncher(String title, Function1 callback, Bounds2 bounds, boolean cancelable, FontFamilyRef style, IconRes iconRes, SizeSpec sizeSpec, boolean randomSize, int count, int singleLine, CoroutineErrors layout, Function1 payload, Listener2 listener, ComposeState scope, ContentLambda sink, int flags) {
        mode = 0;
        this.title = title;
        this.callback = callback;
        this.bounds = bounds;
        this.cancelable = cancelable;
        this.style = style;
        this.iconRes = iconRes;
        this.sizeSpec = sizeSpec;
        this.randomSize = randomSize;
        this.count = count;
        // The int flag becomes a boolean: any non-zero value means true.
        this.singleLine = singleLine != 0;
        this.layout = layout;

        this.payload = payload;
        this.listener = listener;
        this.scope = scope;
        this.sink = sink;
    }

    public DialogLauncher(Bounds2 bounds, Session session, String title, Function1 callback, boolean cancelable, FontFamilyRef style, IconRes iconRes, SizeSpec sizeSpec, boolean randomSize, int count, int singleLine, CoroutineErrors layout, Listener2 listener, ContentLambda sink, SessionFactory scope) {
        mode = 1;
        this.bounds = bounds;
        this.payload = session;
        this.title = title;
        this.callback = callback;
        this.cancelable = cancelable;
        this.style = style;
        this.iconRes = iconRes;
        this.sizeSpec = sizeSpec;
        this.randomSize = randomSize;
        this.count = count;
        this.singleLine = singleLine != 0;
        this.layout = layout;
        this.listener = listener;
        this.sink = sink;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                Function1 payloadCallback = (Function1) payload;
                ComposeState scope = (ComposeState) this.scope;
                // Mode 0 ignores p2 and passes this computed changed value instead.
                int changed = EncoderBase.mixBits(1);

                Launcher.launch(title, callback,
                        bounds, cancelable,
                        style, iconRes,
                        sizeSpec, randomSize,
                        count, singleLine ? 1 : 0, layout,
                        payloadCallback, listener, scope,
                        sink, (ComposeContext) p1, changed
                );
                return VoidResult.INSTANCE;
            } default: {
                Session session = (Session) payload;
                final SessionFactory sessionFactory = (SessionFactory) scope;
                ComposeContext composer = ((ComposeContext) p1);

                // p2 must be an Integer; a null would throw on unboxing.
                int changedFlags = (Integer) p2;

                // Bit 0 of the flags and whether the low two bits differ from 2 are passed on:
                // flags 3 gives (1, true), flags 2 gives (0, false).
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composer.consume(LocalKeys.CONFIGURATION);
                    ((Resources) composer.consume(LocalKeys.RESOURCES)).getString(2131886408);
                    // The stored bounds are given a minimum size of 280 by 56.
                    Bounds2 val2 = BoundsFactory.withMinimumSize(bounds, 280.0F, 56.0F);
                    // A fresh state is built from the session's initial value on every execution.
                    ComposeState val8 = new ComposeState(session.initialValue);

                    // The wrapped content replaces the stored sink, and the launch receives a null
                    // payload callback and a changed value of 0.
                    ContentLambda val7 = ContentLambdas.create(1451491557, new ComposableContent(title, cancelable, randomSize, layout, listener, sink, sessionFactory, session), composer);
                    Launcher.launch(title, callback, val2, cancelable, style, iconRes, sizeSpec, randomSize, count, singleLine ? 1 : 0, layout, null, listener, val8, val7, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            return VoidResult.INSTANCE;
        }
    }
}
