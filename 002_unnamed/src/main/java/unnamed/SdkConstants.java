/*
 * Interface constant that exposes az0's field a as DEFAULT_VALUE.
 */
package unnamed;

public interface SdkConstants {

    dramerex.az0 DEFAULT_VALUE = dramerex.az0.a;
}
