/*
 * Result marker whose only behaviour is printing as "Failed".
 */
package unnamed;

public class FailureResult {

    @Override
    public String toString() {
        return "Failed";
    }
}
