/*
 * Binds a PresenterHost and a list. invoke() casts each received object to ActionReceiver2, passes
 * it with that list to one of the host's two handlers, and returns that handler's result.
 */
package unnamed;

import java.util.ArrayList;

// kind: 0=firstHandler, else=secondHandler
//
public final class DispatchCallback2 implements ObjectFunction {
  public final byte kind;
  public final PresenterHost instance;
  /**
   * The list is stored by reference and is handed to the handler on every invoke.
   */
  public final ArrayList result;

  public DispatchCallback2(PresenterHost instance, ArrayList arg, byte kind) {
    this.kind = kind;
    this.instance = instance;
    this.result = arg;
  }

  @Override
  public Object invoke(Object obj) {
    byte b = this.kind;
    ArrayList arg = this.result;
    PresenterHost instance = this.instance;
    // The cast happens before the switch, so a non-ActionReceiver2 argument throws
    // ClassCastException and neither handler runs.
    ActionReceiver2 receiver = (ActionReceiver2) obj;
    switch (b) {
      case 0:
        return instance.firstHandler.handleFirst(receiver, arg);
      default:
        return instance.secondHandler.handleSecond(receiver, arg);
    }
  }
}
