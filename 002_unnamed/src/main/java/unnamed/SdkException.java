package unnamed;

/**
 * Passes its message to dramerex.ps1 and adds no state.
 */
public final class SdkException extends dramerex.ps1 {

    public SdkException(String str) {
        super(str);
    }
}
