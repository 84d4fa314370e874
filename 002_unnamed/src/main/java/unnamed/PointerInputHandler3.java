package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer-input handler that ignores its scope and continuation and always returns
 * `KotlinUnit.INSTANCE`, whatever its `kind` byte. Two shared instances exist, with kind 0 and
 * kind 1.
 */
public final class PointerInputHandler3 implements PointerInputEventHandler {
    public static final PointerInputHandler3 DEFAULT_HANDLER;
    public static final PointerInputHandler3 ALT_HANDLER;

    static {
        DEFAULT_HANDLER = new PointerInputHandler3((byte) 0);
        ALT_HANDLER = new PointerInputHandler3((byte) 1);
    }

    public PointerInputHandler3(byte b) {
        kind = b;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(MotionCurveConfig pointerInputScope, Continuation3 continuation) {
       byte  b = kind;
       return KotlinUnit.INSTANCE;
    }


    public final byte kind;
}
