/*
 * Holds a FLAG constant that the static initializer always sets to 0.
 */
package unnamed;

public abstract class ClassLoaderInit {

  public static final int FLAG;

  static {
    int flag = 0;
    ClassLoaderInit.class.getClassLoader();
    FLAG = flag;
  }
}
