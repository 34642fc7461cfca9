/*
 * Holds fixed integer tables as public static arrays, and the class is abstract so it is not
 * instantiated. Within each array the values are in ascending order. Some values appear in several
 * arrays, and two arrays are identical. A value's position in its array is its index, so inserting
 * or removing an entry moves the index of every later entry for any code that reads by position.
 * The fields are final, but that fixes only the array reference: any code can still overwrite an
 * element, and every reader would see the change.
 */
package app.resources;

public abstract class ResourceIds {
    /**
     * 18 entries; its last two values are the same pair that makes up ATTRS_Q.
     */
    public static final int[] ATTRS_A = {
        16843039, 16843840, 2130968669, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690, 2130968691, 2130969073, 2130969476, 2130969478, 2130969479, 2130969482, 2130969639, 2130969642
    };
    /**
     * The largest table, with 65 entries; it also ends with the ATTRS_Q pair just before its last
     * nine values.
     */
    public static final int[] ATTRS_AA = {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969001, 2130969002, 2130969006, 2130969134, 2130969135, 2130969136, 2130969137, 2130969145, 2130969146, 2130969147, 2130969148, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969503, 2130969504, 2130969505, 2130969553, 2130969554, 2130969555, 2130969639, 2130969642, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969719, 2130969720, 2130969721
    };
    public static final int[] ATTRS_AB = {
        16842804, 2130968989, 2130968990
    };
    /**
     * 42 entries, sharing its first value with ATTRS_AB and ATTRS_S.
     */
    public static final int[] ATTRS_B = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968768, 2130968769, 2130968772, 2130968773, 2130968775, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968790, 2130968791, 2130968792, 2130968794, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968991, 2130969139, 2130969155, 2130969160, 2130969593, 2130969639, 2130969642, 2130969650, 2130969797, 2130969806
    };
    public static final int[] ATTRS_C = {
        2130968767, 2130968786, 2130968787, 2130968788, 2130969636, 2130969668, 2130969670
    };
    public static final int[] ATTRS_D = {
        2130968806, 2130968809
    };
    public static final int[] ATTRS_E = {
        2130968807, 2130969375, 2130969637
    };
    public static final int[] ATTRS_F = {
        2130968681, 2130968682
    };
    /**
     * A single entry, the same value as the first entry of ATTRS_F.
     */
    public static final int[] ATTRS_G = {
        2130968681
    };
    public static final int[] ATTRS_H = {
        2130969212, 2130969311
    };
    public static final int[] ATTRS_I = {
        16843017, 16843264, 2130969069
    };
    public static final int[] ATTRS_J = {
        16843296
    };
    /**
     * 21 entries, including the ATTRS_Q pair and four consecutive values that also open ATTRS_N.
     */
    public static final int[] ATTRS_K = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968882, 2130968976, 2130969154, 2130969156, 2130969157, 2130969158, 2130969161, 2130969162, 2130969593, 2130969639, 2130969642, 2130969710, 2130969711
    };
    public static final int[] ATTRS_L = {
        2130968766, 2130969636, 2130969670
    };
    public static final int[] ATTRS_M = {
        16843277, 2130968910, 2130968911, 2130968912, 2130968913, 2130969446, 2130969569, 2130969917, 2130969918, 2130969919
    };
    public static final int[] ATTRS_N = {
        16843191, 16843192, 16843193, 16843194, 2130969196, 2130969205, 2130969206, 2130969213, 2130969214, 2130969218
    };
    /**
     * Holds the same two values, in the same order, as ATTRS_P.
     */
    public static final int[] ATTRS_O = {
        2130968737, 2130969885
    };
    public static final int[] ATTRS_P = {
        2130968737, 2130969885
    };
    /**
     * These two values also appear in ATTRS_A, ATTRS_AA, ATTRS_B and ATTRS_K.
     */
    public static final int[] ATTRS_Q = {
        2130969639, 2130969642
    };
    public static final int[] ATTRS_R = {
        16843958, 16844159, 2130969310
    };
    /**
     * Differs from ATTRS_R only in its first entry.
     */
    public static final int[] ATTRS_S = {
        16842804, 16844159, 2130969310
    };
    public static final int[] ATTRS_T = {
        2130969439, 2130969715, 2130969837
    };
    public static final int[] ATTRS_U = {
        2130969375
    };
    public static final int[] ATTRS_V = {
        2130968688
    };
    /**
     * Ten entries in near-consecutive order; the one value skipped in the run appears in ATTRS_K.
     */
    public static final int[] ATTRS_W = {
        2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887
    };
    public static final int[] ATTRS_X = {
        16843039, 2130968613, 2130968639, 2130968666, 2130968669, 2130968670, 2130968976, 2130969381
    };
    public static final int[] ATTRS_Y = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969058, 2130969067, 2130969767, 2130969801
    };
    /**
     * A single entry.
     */
    public static final int[] ATTRS_Z = {
        2130969799
    };
}
