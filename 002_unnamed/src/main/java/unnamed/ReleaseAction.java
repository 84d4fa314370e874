/*
 * No-argument callback that releases its Awaiter and returns the Unit instance. Every id value
 * takes the same path.
 */
package unnamed;

public final class ReleaseAction implements Function0 {
    public final byte id;
    public final Awaiter target;

    public ReleaseAction(Awaiter awaiter, byte b) {
        this.id = b;
        this.target = awaiter;
    }

    @Override // unnamed.Function0
    public Object invoke() {
        switch (this.id) {
            case 0:
                this.target.release();
                return KotlinUnit.INSTANCE;
            default:
                this.target.release();
                return KotlinUnit.INSTANCE;
        }
    }
}
