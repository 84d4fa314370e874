/*
 * A static two-element int array, filled once at class load.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] attrIds;

    static {
        attrIds = new int[2];
        ResourceIds.attrIds[0] = 2130969263;
        ResourceIds.attrIds[1] = 2130970316;
    }
}
