/*
 * Abstract base adding nothing beyond RunnableTask2; its constructor only calls super.
 */
package unnamed;

public abstract class BaseGraph extends RunnableTask2 {
    public BaseGraph() {
        super();
    }
}
