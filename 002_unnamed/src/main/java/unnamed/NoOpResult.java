/*
 * Satisfies both result interfaces without doing anything: fail and asSuccess return this same
 * instance, and log discards its arguments.
 */
package unnamed;

public final class NoOpResult implements ResultCallback2, Result2 {

    @Override
    public final Result2 fail(Exception e) {
        return this;
    }

    @Override
    public final void log(String s, Object[] objects) {
    }

    @Override
    public final Result2 asSuccess() {
        return this;
    }

}
