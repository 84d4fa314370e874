/*
 * Abstract ActionHandler5 whose subclasses supply their work in run().
 */
package unnamed;

public abstract class ScheduledJob implements ActionHandler5 {
  public abstract void run();
}
