/*
 * A Task whose run only reads its kind byte and does nothing else, so every instance behaves the
 * same whatever its kind.
 */
package unnamed;

public final class NoOpRunnable implements Task {
    public final byte kind;

    public NoOpRunnable(byte kind) {
        this.kind = kind;
        int i = 27226 - -8;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
    }

    private void emptyOne() {
    }

    private void emptyTwo() {
    }

    private void emptyThree() {
    }

    private void emptyFour() {
    }
}
