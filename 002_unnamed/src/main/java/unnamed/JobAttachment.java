/*
 * Node that links a JobOwner to itself while attached. On attach it becomes the owner's attachment
 * and, when the owner has a handler, launches a job. On detach it gives up the attachment and
 * cancels that job.
 */
package unnamed;

public final class JobAttachment extends Node {
    public JobHandle handle;
    public final JobOwner owner;

    public JobAttachment(JobOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAttach() {
        JobOwner owner = this.owner;
        owner.attachment = this;
        if (owner.handler == null) {
            return;
        }
        this.handle = IconResource.launch(this, new DispatchLambda(this, owner, (byte) 8));
    }

    @Override
    public final void onDetach() {
        JobOwner owner = this.owner;
        // Clears the owner's link only if it still points here, so a newer attachment is not
        // cleared.
        if (owner.attachment == this) {
            owner.attachment = null;
        }
        JobHandle job = this.handle;
        if (job != null) {
            job.cancel();
        }
        this.handle = null;
    }

}
