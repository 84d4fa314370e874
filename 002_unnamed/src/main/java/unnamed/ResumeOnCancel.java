/*
 * Resumes the stored continuation with the fixed value hdh.グ whenever 鷦 is called, without using
 * the throwable it receives.
 */
package unnamed;

public final class ResumeOnCancel extends bcq {
    public final ekg continuation;

    public ResumeOnCancel(ekg continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean 攮() {
        return false;
    }

    @Override
    public final void 鷦(Throwable th) {
        this.continuation.resumeWith(hdh.グ);
    }
}
