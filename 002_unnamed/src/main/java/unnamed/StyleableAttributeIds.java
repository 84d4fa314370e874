/*
 * Shared constant int arrays. Some are empty; the others hold one to eleven values, each in
 * ascending order. Field names spell out the lengths, and several values recur across arrays.
 * final fixes only the references, so every reader sees the same mutable array, and no caller may
 * write into one.
 */
package unnamed;

public abstract class StyleableAttributeIds {

    public static final int[] attrIdsNone1 = {};
    public static final int[] attrIdsTriple = {2130969492, 2130969493, 2130969494};
    public static final int[] attrIdsNone2 = {};
    public static final int[] attrIdsNone3 = {};
    public static final int[] attrIdsEleven = {2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801};
    public static final int[] attrIdsFive = {2130969355, 2130969358, 2130969360, 2130969362, 2130969363};
    public static final int[] attrIdsPair = {2130968714, 2130968715};
    public static final int[] attrIdsNone4 = {};
    /**
     * Same single value as the first element of attrIdsPair, but a separate array object.
     */
    public static final int[] attrIdsSingle = {2130968714};
    public static final int[] attrIdsNine = {2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230};
    public static final int[] attrIdsThree = {16843017, 16843264, 2130969252};
    public static final int[] attrIdsFiveB = {2130969354, 2130969361, 2130970293, 2130970295, 2130970296};
    public static final int[] attrIdsSingleB = {2130970088};
    public static final int[] attrIdsFiveC = {2130968682, 2130968683, 2130968684, 2130968685, 2130968689};
    public static final int[] attrIdsSeven = {16843296, 16843916, 2130969082, 2130970003, 2130970004, 2130970005, 2130970006};
    public static final int[] attrIdsNone5 = {};
    public static final int[] attrIdsNone6 = {};
    public static final int[] attrIdsNone7 = {};
    public static final int[] attrIdsThreeB = {2130968781, 2130969931, 2130970315};
    public static final int[] attrIdsPairB = {2130969963, 2130969974};
    public static final int[] attrIdsPairC = {2130969028, 2130970065};
    public static final int[] attrIdsSevenB = {2130970218, 2130970219, 2130970220, 2130970221, 2130970282, 2130970283, 2130970284};
    /**
     * Its last two values are also the last two of attrIdsThreeC.
     */
    public static final int[] attrIdsFiveD = {16843958, 16844144, 16844159, 2130969242, 2130969500};
    public static final int[] attrIdsThreeC = {16842804, 16844159, 2130969500};
    public static final int[] attrIdsSevenC = {2130969534, 2130969536, 2130969813, 2130969963, 2130969974, 2130970076, 2130970244};
    /**
     * Each empty field is its own zero-length array, so == between two of them is false even
     * though their contents match.
     */
    public static final int[] attrIdsNone8 = {};
    public static final int[] attrIdsSingleC = {2130969368};
    public static final int[] attrIdsSingleD = {2130968723};
    public static final int[] attrIdsTen = {2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006};
    public static final int[] attrIdsNone9 = {};
    public static final int[] attrIdsNone10 = {};
    public static final int[] attrIdsNone11 = {};
    public static final int[] attrIdsNone12 = {};
    public static final int[] attrIdsSingleE = {2130970198};
    public static final int[] attrIdsNone13 = {};
    public static final int[] attrIdsThreeD = {16842804, 2130969113, 2130969114};
    public static final int[] attrIdsNone14 = {};
}
