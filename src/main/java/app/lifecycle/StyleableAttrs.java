/*
 * Holds the int arrays of attribute resource ids used to read styled attributes. Each array lists
 * its ids in ascending order, and some ids, such as 2130968701, appear in several arrays. Example
 * of the naming: 2130968655 minus 0x7f040000 (2130968576) is 79, which is 0x4F, giving the prefix
 * ATTRS_004F. Adding an id means keeping the order and renaming the constant if its first or last
 * id changes.
 */
package app.lifecycle;

/**
 * Attribute id arrays of styleables. Each constant is named after the offsets
 * (from 0x7f040000) of its first and last attribute id.
 */
public final class StyleableAttrs {

    public static final int[] ATTRS_004F_0050 = {2130968655, 2130968656};
    public static final int[] ATTRS_0064_031A = {2130968676, 2130969121, 2130969125, 2130969358, 2130969370};
    public static final int[] ATTRS_026D_0300 = {2130969197, 2130969300, 2130969344};
    public static final int[] ATTRS_007D_02F3 = {2130968701, 2130968946, 2130969052, 2130969331};
    public static final int[] ATTRS_0024_0225 = {2130968612, 2130968701, 2130969125};
    public static final int[] ATTRS_0036 = {2130968630};
    public static final int[] ATTRS_0035 = {2130968629};
    public static final int[] ATTRS_004E = {2130968654};
    public static final int[] ATTRS_007D_0270 = {2130968701, 2130969196, 2130969200};
    public static final int[] ATTRS_0162_02F1 = {2130968930, 2130969213, 2130969300, 2130969329};
    public static final int[] ATTRS_007D_0119 = {2130968701, 2130968857};
    public static final int[] ATTRS_0113_025A = {2130968851, 2130968915, 2130968921, 2130968953, 2130968957, 2130968958, 2130969102,
            2130969178};
    public static final int[] ATTRS_02F4 = {2130969332};
    public static final int[] ATTRS_024D_024F = {2130969165, 2130969166, 2130969167};
    public static final int[] ATTRS_01DB_0289 = {2130969051, 2130969053, 2130969054, 2130969126, 2130969195, 2130969198, 2130969199,
            2130969225};
    public static final int[] ATTRS_008C_030F = {2130968716, 2130969359};
    public static final int[] ATTRS_022C_030D = {2130969132, 2130969177, 2130969357};
    public static final int[] ATTRS_0159 = {2130968921};
    public static final int[] ATTRS_022D = {2130969133};
    public static final int[] ATTRS_019A = {2130968986};
    public static final int[] ATTRS_0144 = {2130968900};

}
