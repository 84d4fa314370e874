/*
 * Selector that forwards start, stop and event dispatch unchanged to a wrapped AsyncTaskHolder,
 * and keeps a TaskBridge bound to itself.
 */
package unnamed;

public final class ForwardingWrapper3 extends BaseSelector {

  static {
    // Builds one ForwardingWrapperInit when the class is initialized, so its constructor's effects
    // happen before any instance exists.
    new ForwardingWrapperInit();
  }

  public final AsyncTaskHolder delegate;
  public final TaskBridge forwarder;

  public ForwardingWrapper3(AsyncTaskHolder target) {
    this.delegate = target;
    // this is passed to TaskBridge before the constructor returns; delegate is already assigned at
    // that point.
    this.forwarder = new TaskBridge(this);
  }

  @Override
  public final void start() {
    delegate.start();
    {
      int q = -497680384 - (-5);
      }
  }
  
  @Override
  public final void dispatchEvents(Object... events) {
    delegate.dispatchEvents(events);
  }
  
  @Override
  public final void dispatchEvent(Object event) {
    delegate.dispatchEvent(event);
  }
  
  @Override
  public final void stop() {
    delegate.stop();
  }
}
