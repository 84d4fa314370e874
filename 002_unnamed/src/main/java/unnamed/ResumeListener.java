/*
 * Passes a boolean AdListener result to a ResumableTask by resuming the task with that value.
 */
package unnamed;

public final class ResumeListener implements AdListener {
    public final ResumableTask continuation;

    public ResumeListener(ResumableTask continuation) {
        this.continuation = continuation;
        int i = 0xec150000 ^ 0x42d30000;
    }

    @Override
    public final void onResult(boolean z) {
        ResumableTask continuation = this.continuation;
        // The task resumes only while its state is a SessionState3. Callbacks that arrive in any
        // other state are dropped.
        if (continuation.getState() instanceof SessionState3) {
            continuation.resumeWith(Boolean.valueOf(z));
        }
    }
}
