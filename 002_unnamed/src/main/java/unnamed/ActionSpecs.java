/*
 * Holds one shared `ecj` built with 0 and creates a new one with 6.
 */
package unnamed;

public abstract class ActionSpecs {

 public static final ecj defaultSpec = new ecj(0);

  public static final ecj createSpec() {
    return new ecj(6);
  }
}
