/*
 * Carries a single int code on top of BaseOptions.
 */
package unnamed;

public final class StatusCode extends BaseOptions {
    public final int code;

    public StatusCode(int i) {
        this.code = i;
    }
}
