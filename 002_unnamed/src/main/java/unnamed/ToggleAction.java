/*
 * Scheduled job that enables its target when mode is 0 and disables it for every other mode value.
 */
package unnamed;

public final class ToggleAction extends ScheduledJob {
    public final ToggleTarget target;
    public final byte mode;

    public ToggleAction(ToggleTarget target, byte mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.setEnabled(true);
                break;
            default:
                target.setEnabled(false);
                break;
        }
    }
}
