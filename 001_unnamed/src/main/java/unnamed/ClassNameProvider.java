package unnamed;

/**
 * Supplies a string decoded at call time.
 */
public final class ClassNameProvider implements Producer {
    @Override
    public final Object invoke() {
        // The key is String's class name.
        return HashUtils.xorDecode("GgxWFVwFDEMETzAcFxpOQhk", String.class.getName());
    }
}
