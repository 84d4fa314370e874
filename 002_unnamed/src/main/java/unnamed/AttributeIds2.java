/*
 * Six public static int arrays of attribute ids; as plain arrays, any caller can change their
 * elements, and every such change is seen by all users.
 */
package unnamed;

public abstract class AttributeIds2 {
    public static final int[] STYLEABLE_SET_A = {16843173, 16843551, 16844359, 2130968651, 2130969411};
    public static final int[] STYLEABLE_SET_B = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240};
    public static final int[] STYLEABLE_SET_C = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969241, 2130969242, 2130969243, 2130970309};
    /**
     * Every value here also occurs in STYLEABLE_SET_B or STYLEABLE_SET_C.
     */
    public static final int[] STYLEABLE_SET_D = {2130969239, 2130969240, 2130969242};
    public static final int[] STYLEABLE_SET_E = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_SET_F = {16843173, 16844052};
}
