/*
 * Gives every BehaviorListener callback an empty body, so subclasses override only the events they
 * need.
 */
package unnamed;

public abstract class ListenerAdapter implements BehaviorListener {
    @Override
    public void onStart() {}

    @Override
    public void onBegin(Behavior behavior) {}

    @Override
    public void onEnd(Behavior behavior) {}

    @Override
    public void onCancel() {}

    @Override
    public void onUpdate(Behavior behavior) {}
}
