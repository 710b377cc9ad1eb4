/*
 * Declares fixed integer tables: each ATTRS_n array is an ordered list of attribute identifiers,
 * and each ATTRS_n_INDEX_i constant names one position in that array, so a caller can read an
 * entry as ATTRS_n[ATTRS_n_INDEX_i] instead of using a bare number. No logic runs here. The class
 * only holds static final fields, so every caller shares the same values. An index constant is
 * only meaningful for its own array, because the same identifier often sits at different positions
 * in different arrays. If an array's order or length changes, its index constants must change with
 * it, or reads return a different entry or throw ArrayIndexOutOfBoundsException.
 */
package app.resources;

// Styleable attribute sets; ATTRS_n_INDEX_i is the position of an attribute within ATTRS_n.
public final class ResourceIds {
    /**
     * The arrays are built when the class is initialized, in declaration order, because an array
     * initializer is not a compile-time constant. Reading any ATTRS_n array triggers that
     * initialization. The declared order of the fields does not matter, since no field refers to
     * another. This array has 29 entries and no index constants, so callers read it by literal
     * position; for example, position 12 holds 2130969046.
     */
    public static final int[] ATTRS_1 = new int[]{2130968657,2130968665,2130968666,2130968924,2130968925,2130968926,2130968927,2130968928,2130968929,2130968975,2130969002,2130969003,2130969046,2130969187,2130969195,2130969201,2130969202,2130969206,2130969225,2130969249,2130969391,2130969552,2130969613,2130969620,2130969621,2130969820,2130969824,2130969958,2130969972,};
    /**
     * A trailing comma inside an array initializer adds no element, so this array has length 1 and
     * only index 0 is valid. The same value, 16842931, is also the first entry of ATTRS_44,
     * ATTRS_69 and ATTRS_102, and the sole entry here lines up with position 0 in each of those.
     */
    public static final int[] ATTRS_2 = new int[]{16842931,};
    /**
     * Single-entry array: 16843071 is also position 0 of ATTRS_27, so ATTRS_3[0] and ATTRS_27[0]
     * read the same value even though the arrays are separate objects.
     */
    public static final int[] ATTRS_3 = new int[]{16843071,};
    /**
     * Zero-length array: a loop over it runs no iterations, and any indexed read throws
     * ArrayIndexOutOfBoundsException. ATTRS_14 is built the same way but is a separate object, so
     * ATTRS_4 == ATTRS_14 is false while java.util.Arrays.equals reports them equal.
     */
    public static final int[] ATTRS_4 = new int[0];
    /**
     * Six entries, and every one of them also appears in ATTRS_1, but at other positions. For
     * example, 2130969187 is position 3 here and position 13 in ATTRS_1, and 2130969824 is
     * position 4 here and position 26 there. Only the first two entries, 2130968657 and
     * 2130968665, sit at the same positions 0 and 1 in both.
     */
    public static final int[] ATTRS_5 = new int[]{2130968657,2130968665,2130968838,2130969187,2130969824,2130969972,};
    public static final int[] ATTRS_6 = new int[]{2130969076,2130969232,};
    public static final int[] ATTRS_7 = new int[]{16842994,2130968733,2130968736,2130969379,2130969380,2130969547,2130969760,2130969768,};
    /**
     * Same six values in the same order as ATTRS_124, but the two are built by separate
     * array-creation expressions. A write to an element of one therefore leaves the other
     * unchanged. The final modifier fixes only the reference, not the element values.
     */
    public static final int[] ATTRS_8 = new int[]{16843036,16843156,16843157,16843158,16843532,16843533,};
    public static final int[] ATTRS_9 = new int[]{16842960,16843161,};
    public static final int[] ATTRS_10 = new int[]{16843161,16843849,16843850,16843851,};
    /**
     * Nine entries in ascending order, and a constant names each position 0 through 8. Because the
     * entries ascend and none repeat, java.util.Arrays.binarySearch(ATTRS_11, 2130969046) returns
     * 3, which matches ATTRS_11_INDEX_3. A search for a value not in the array returns a negative
     * number, not a usable index.
     */
    public static final int[] ATTRS_11 = new int[]{16842964,16843919,16844096,2130969046,2130969077,2130969368,2130969369,2130969370,2130969808,};
    /**
     * Each INDEX constant is a static final int initialized by a literal, so it is a compile-time
     * constant. The compiler copies its value into every class that uses it. Changing a value here
     * has no effect on those classes until they are recompiled. These constants can also be used
     * as case labels in a switch, and reading one does not trigger initialization of this class.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;
    public static final int ATTRS_11_INDEX_8 = 8;
    /**
     * Four entries and no index constants; positions 0 to 3 must be written as literals wherever
     * this array is read.
     */
    public static final int[] ATTRS_12 = new int[]{2130969799,2130969800,2130969804,2130969805,};
    /**
     * Three entries with constants for every position: ATTRS_13_INDEX_0 reads 2130969363, INDEX_1
     * reads 2130969364 and INDEX_2 reads 2130969365.
     */
    public static final int[] ATTRS_13 = new int[]{2130969363,2130969364,2130969365,};
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int ATTRS_13_INDEX_2 = 2;
    /**
     * Second zero-length array; it behaves exactly like ATTRS_4 on reads and loops, and differs
     * only in object identity.
     */
    public static final int[] ATTRS_14 = new int[0];
    /**
     * Four entries, and its first element, 16843033, is the only one below the 2130969787 to
     * 2130969956 range of the other three. No index constants are declared, so reads use literal
     * positions 0 to 3.
     */
    public static final int[] ATTRS_15 = new int[]{16843033,2130969787,2130969955,2130969956,};
    public static final int[] ATTRS_16 = new int[]{16843074,2130969949,2130969950,2130969951,};
    public static final int[] ATTRS_17 = new int[]{16842804,16843117,16843118,16843119,16843120,16843666,16843667,};
    public static final int[] ATTRS_18 = new int[]{16842804,2130968650,2130968651,2130968652,2130968653,2130968654,2130969026,2130969027,2130969028,2130969029,2130969031,2130969032,2130969033,2130969034,2130969050,2130969123,2130969161,2130969171,2130969278,2130969372,2130969867,2130969922,};
    /**
     * A long array with no index constants, so any position used with it is a literal counted by
     * hand. Inserting or removing an entry shifts the position of every later entry by one, and
     * any such literal then silently reads a different value.
     */
    public static final int[] ATTRS_19 = new int[]{16842839,16842926,2130968579,2130968580,2130968581,2130968582,2130968583,2130968584,2130968585,2130968586,2130968587,2130968588,2130968589,2130968590,2130968591,2130968593,2130968594,2130968595,2130968596,2130968597,2130968598,2130968599,2130968600,2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968609,2130968610,2130968611,2130968616,2130968621,2130968622,2130968623,2130968624,2130968648,2130968706,2130968725,2130968726,2130968727,2130968728,2130968729,2130968738,2130968739,2130968781,2130968792,2130968851,2130968852,2130968853,2130968855,2130968856,2130968857,2130968858,2130968883,2130968885,2130968907,2130968940,2130968999,2130969000,2130969001,2130969008,2130969013,2130969039,2130969040,2130969043,2130969044,2130969045,2130969201,2130969219,2130969375,2130969376,2130969377,2130969378,2130969381,2130969382,2130969383,2130969384,2130969385,2130969386,2130969387,2130969388,2130969389,2130969581,2130969582,2130969583,2130969612,2130969614,2130969629,2130969631,2130969632,2130969633,2130969719,2130969725,2130969726,2130969727,2130969779,2130969780,2130969831,2130969890,2130969892,2130969893,2130969894,2130969896,2130969897,2130969898,2130969899,2130969910,2130969911,2130969976,2130969977,2130969980,2130969981,2130970062,2130970076,2130970077,2130970078,2130970079,2130970080,2130970081,2130970082,2130970083,2130970084,2130970085,};
    /**
     * Twenty-seven entries, and constants cover every position 0 through 26. Positions 7 to 17
     * hold consecutive values 2130968675 to 2130968685, so within that stretch the value at
     * position i is 2130968668 + i. Position 6 holds 2130968673 and skips 2130968674, so the
     * formula does not extend below 7.
     */
    public static final int[] ATTRS_20 = new int[]{2130968646,2130968658,2130968669,2130968670,2130968671,2130968672,2130968673,2130968675,2130968676,2130968677,2130968678,2130968679,2130968680,2130968681,2130968682,2130968683,2130968684,2130968685,2130969203,2130969204,2130969277,2130969476,2130969481,2130969560,2130969562,2130970060,2130970061,};
    public static final int ATTRS_20_INDEX_0 = 0;
    public static final int ATTRS_20_INDEX_1 = 1;
    public static final int ATTRS_20_INDEX_2 = 2;
    public static final int ATTRS_20_INDEX_3 = 3;
    public static final int ATTRS_20_INDEX_4 = 4;
    public static final int ATTRS_20_INDEX_5 = 5;
    public static final int ATTRS_20_INDEX_6 = 6;
    public static final int ATTRS_20_INDEX_7 = 7;
    public static final int ATTRS_20_INDEX_8 = 8;
    public static final int ATTRS_20_INDEX_9 = 9;
    public static final int ATTRS_20_INDEX_10 = 10;
    public static final int ATTRS_20_INDEX_11 = 11;
    public static final int ATTRS_20_INDEX_12 = 12;
    public static final int ATTRS_20_INDEX_13 = 13;
    public static final int ATTRS_20_INDEX_14 = 14;
    public static final int ATTRS_20_INDEX_15 = 15;
    public static final int ATTRS_20_INDEX_16 = 16;
    public static final int ATTRS_20_INDEX_17 = 17;
    public static final int ATTRS_20_INDEX_18 = 18;
    public static final int ATTRS_20_INDEX_19 = 19;
    public static final int ATTRS_20_INDEX_20 = 20;
    public static final int ATTRS_20_INDEX_21 = 21;
    public static final int ATTRS_20_INDEX_22 = 22;
    public static final int ATTRS_20_INDEX_23 = 23;
    public static final int ATTRS_20_INDEX_24 = 24;
    public static final int ATTRS_20_INDEX_25 = 25;
    public static final int ATTRS_20_INDEX_26 = 26;
    /**
     * Nine entries, with named positions 1 through 8 only. The entry at position 0, 16843065, has
     * to be read with a literal 0. ATTRS_21_INDEX_8 reads the last entry, 2130969999.
     */
    public static final int[] ATTRS_21 = new int[]{16843065,2130969192,2130969227,2130969491,2130969750,2130969752,2130969991,2130969994,2130969999,};
    public static final int ATTRS_21_INDEX_1 = 1;
    public static final int ATTRS_21_INDEX_2 = 2;
    public static final int ATTRS_21_INDEX_3 = 3;
    public static final int ATTRS_21_INDEX_4 = 4;
    public static final int ATTRS_21_INDEX_5 = 5;
    public static final int ATTRS_21_INDEX_6 = 6;
    public static final int ATTRS_21_INDEX_7 = 7;
    public static final int ATTRS_21_INDEX_8 = 8;
    /**
     * Seventeen entries without index constants. The value 2130969046 sits at position 2 here,
     * while it sits at position 3 in ATTRS_11 and position 4 in ATTRS_50. This shows why a
     * position from one array cannot be reused for another.
     */
    public static final int[] ATTRS_22 = new int[]{2130968620,2130968667,2130969046,2130969095,2130969096,2130969097,2130969098,2130969099,2130969100,2130969101,2130969196,2130969486,2130969551,2130969573,2130969575,2130969576,2130969643,};
    /**
     * Five entries, with named positions 0 through 2 only. Positions 3 and 4 hold 2130969734 and
     * 2130969742, the same two values that make up the whole of ATTRS_84.
     */
    public static final int[] ATTRS_23 = new int[]{16843072,2130968914,2130969243,2130969734,2130969742,};
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;
    /**
     * Twenty-four entries. Constants name positions 0 through 21 and position 23, and position 22
     * (2130969742) is read by literal. ATTRS_24_INDEX_23 reads the last entry, 2130969746. The
     * first three entries, 16843039, 16843040 and 16843840, match the first three of ATTRS_118.
     */
    public static final int[] ATTRS_24 = new int[]{16843039,16843040,16843840,2130968667,2130968692,2130968693,2130968694,2130968695,2130968696,2130968698,2130968699,2130968700,2130968701,2130969180,2130969416,2130969417,2130969418,2130969573,2130969575,2130969576,2130969580,2130969734,2130969742,2130969746,};
    public static final int ATTRS_24_INDEX_0 = 0;
    public static final int ATTRS_24_INDEX_1 = 1;
    public static final int ATTRS_24_INDEX_2 = 2;
    public static final int ATTRS_24_INDEX_3 = 3;
    public static final int ATTRS_24_INDEX_4 = 4;
    public static final int ATTRS_24_INDEX_5 = 5;
    public static final int ATTRS_24_INDEX_6 = 6;
    public static final int ATTRS_24_INDEX_7 = 7;
    public static final int ATTRS_24_INDEX_8 = 8;
    public static final int ATTRS_24_INDEX_9 = 9;
    public static final int ATTRS_24_INDEX_10 = 10;
    public static final int ATTRS_24_INDEX_11 = 11;
    public static final int ATTRS_24_INDEX_12 = 12;
    public static final int ATTRS_24_INDEX_13 = 13;
    public static final int ATTRS_24_INDEX_14 = 14;
    public static final int ATTRS_24_INDEX_15 = 15;
    public static final int ATTRS_24_INDEX_16 = 16;
    public static final int ATTRS_24_INDEX_17 = 17;
    public static final int ATTRS_24_INDEX_18 = 18;
    public static final int ATTRS_24_INDEX_19 = 19;
    public static final int ATTRS_24_INDEX_20 = 20;
    public static final int ATTRS_24_INDEX_21 = 21;
    public static final int ATTRS_24_INDEX_23 = 23;
    public static final int[] ATTRS_25 = new int[]{2130968628,};
    public static final int[] ATTRS_26 = new int[]{2130969628,2130969745,};
    /**
     * Thirteen entries, but only position 3 is named, and ATTRS_27_INDEX_3 reads 2130968754. All
     * other positions, including 0 (16843071) and 1 (16843072), need literals.
     */
    public static final int[] ATTRS_27 = new int[]{16843071,16843072,2130968753,2130968754,2130968755,2130968759,2130968760,2130968763,2130968930,2130968931,2130968933,2130968934,2130968936,};
    public static final int ATTRS_27_INDEX_3 = 3;
    /**
     * Eleven consecutive values from 2130968765 to 2130968775, so the entry at position i is
     * 2130968765 + i. For example, position 4 is 2130968769. Only ATTRS_28_INDEX_0 is declared.
     */
    public static final int[] ATTRS_28 = new int[]{2130968765,2130968766,2130968767,2130968768,2130968769,2130968770,2130968771,2130968772,2130968773,2130968774,2130968775,};
    public static final int ATTRS_28_INDEX_0 = 0;
    public static final int[] ATTRS_29 = new int[]{16843016,2130968778,2130968779,2130968780,};
    /**
     * Forty-two entries, so valid positions run 0 to 41. Constants name 0, 1, 3 through 37 and 39
     * through 41. Position 2 (16842904) and position 38 (2130969742) are read by literal.
     * ATTRS_30_INDEX_37 reads 2130969734 and ATTRS_30_INDEX_41 reads the last entry, 2130969927.
     */
    public static final int[] ATTRS_30 = new int[]{16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968784,2130968785,2130968789,2130968790,2130968793,2130968794,2130968795,2130968797,2130968798,2130968799,2130968800,2130968801,2130968802,2130968803,2130968808,2130968809,2130968810,2130968812,2130968831,2130968832,2130968833,2130968834,2130968835,2130968836,2130968837,2130969062,2130969193,2130969207,2130969211,2130969646,2130969734,2130969742,2130969757,2130969912,2130969927,};
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_3 = 3;
    public static final int ATTRS_30_INDEX_4 = 4;
    public static final int ATTRS_30_INDEX_5 = 5;
    public static final int ATTRS_30_INDEX_6 = 6;
    public static final int ATTRS_30_INDEX_7 = 7;
    public static final int ATTRS_30_INDEX_8 = 8;
    public static final int ATTRS_30_INDEX_9 = 9;
    public static final int ATTRS_30_INDEX_10 = 10;
    public static final int ATTRS_30_INDEX_11 = 11;
    public static final int ATTRS_30_INDEX_12 = 12;
    public static final int ATTRS_30_INDEX_13 = 13;
    public static final int ATTRS_30_INDEX_14 = 14;
    public static final int ATTRS_30_INDEX_15 = 15;
    public static final int ATTRS_30_INDEX_16 = 16;
    public static final int ATTRS_30_INDEX_17 = 17;
    public static final int ATTRS_30_INDEX_18 = 18;
    public static final int ATTRS_30_INDEX_19 = 19;
    public static final int ATTRS_30_INDEX_20 = 20;
    public static final int ATTRS_30_INDEX_21 = 21;
    public static final int ATTRS_30_INDEX_22 = 22;
    public static final int ATTRS_30_INDEX_23 = 23;
    public static final int ATTRS_30_INDEX_24 = 24;
    public static final int ATTRS_30_INDEX_25 = 25;
    public static final int ATTRS_30_INDEX_26 = 26;
    public static final int ATTRS_30_INDEX_27 = 27;
    public static final int ATTRS_30_INDEX_28 = 28;
    public static final int ATTRS_30_INDEX_29 = 29;
    public static final int ATTRS_30_INDEX_30 = 30;
    public static final int ATTRS_30_INDEX_31 = 31;
    public static final int ATTRS_30_INDEX_32 = 32;
    public static final int ATTRS_30_INDEX_33 = 33;
    public static final int ATTRS_30_INDEX_34 = 34;
    public static final int ATTRS_30_INDEX_35 = 35;
    public static final int ATTRS_30_INDEX_36 = 36;
    public static final int ATTRS_30_INDEX_37 = 37;
    public static final int ATTRS_30_INDEX_39 = 39;
    public static final int ATTRS_30_INDEX_40 = 40;
    public static final int ATTRS_30_INDEX_41 = 41;
    /**
     * Seven entries and no index constants. Its last two values, 2130969729 and 2130969770, are
     * also positions 2 and 3 of ATTRS_76, which does have named positions.
     */
    public static final int[] ATTRS_31 = new int[]{2130968783,2130968804,2130968805,2130968806,2130969729,2130969769,2130969770,};
    /**
     * Three entries with all positions named. For example, ATTRS_32_INDEX_1 reads 2130969230.
     */
    public static final int[] ATTRS_32 = new int[]{2130969228,2130969230,2130969231,};
    public static final int ATTRS_32_INDEX_0 = 0;
    public static final int ATTRS_32_INDEX_1 = 1;
    public static final int ATTRS_32_INDEX_2 = 2;
    /**
     * Two entries, both named: INDEX_0 reads 2130968827 and INDEX_1 reads 2130968830.
     */
    public static final int[] ATTRS_33 = new int[]{2130968827,2130968830,};
    public static final int ATTRS_33_INDEX_0 = 0;
    public static final int ATTRS_33_INDEX_1 = 1;
    /**
     * Three entries, all named. Position 1 holds 2130969454, which is also the sole entry of
     * ATTRS_108, so ATTRS_34_INDEX_1 here and ATTRS_108_INDEX_0 select the same value.
     */
    public static final int[] ATTRS_34 = new int[]{2130968828,2130969454,2130969730,};
    public static final int ATTRS_34_INDEX_0 = 0;
    public static final int ATTRS_34_INDEX_1 = 1;
    public static final int ATTRS_34_INDEX_2 = 2;
    /**
     * Twenty-four entries with every position 0 through 23 named. Positions 4 to 11 hold
     * consecutive values, so in that stretch ATTRS_35_INDEX_k reads 2130969075 + k. For example,
     * INDEX_4 reads 2130969079 and INDEX_11 reads 2130969086. Position 12 jumps to 2130969094.
     */
    public static final int[] ATTRS_35 = new int[]{2130968842,2130968843,2130968844,2130968938,2130969079,2130969080,2130969081,2130969082,2130969083,2130969084,2130969085,2130969086,2130969094,2130969173,2130969480,2130969709,2130969711,2130969809,2130969958,2130969960,2130969961,2130969968,2130969971,2130969975,};
    public static final int ATTRS_35_INDEX_0 = 0;
    public static final int ATTRS_35_INDEX_1 = 1;
    public static final int ATTRS_35_INDEX_2 = 2;
    public static final int ATTRS_35_INDEX_3 = 3;
    public static final int ATTRS_35_INDEX_4 = 4;
    public static final int ATTRS_35_INDEX_5 = 5;
    public static final int ATTRS_35_INDEX_6 = 6;
    public static final int ATTRS_35_INDEX_7 = 7;
    public static final int ATTRS_35_INDEX_8 = 8;
    public static final int ATTRS_35_INDEX_9 = 9;
    public static final int ATTRS_35_INDEX_10 = 10;
    public static final int ATTRS_35_INDEX_11 = 11;
    public static final int ATTRS_35_INDEX_12 = 12;
    public static final int ATTRS_35_INDEX_13 = 13;
    public static final int ATTRS_35_INDEX_14 = 14;
    public static final int ATTRS_35_INDEX_15 = 15;
    public static final int ATTRS_35_INDEX_16 = 16;
    public static final int ATTRS_35_INDEX_17 = 17;
    public static final int ATTRS_35_INDEX_18 = 18;
    public static final int ATTRS_35_INDEX_19 = 19;
    public static final int ATTRS_35_INDEX_20 = 20;
    public static final int ATTRS_35_INDEX_21 = 21;
    public static final int ATTRS_35_INDEX_22 = 22;
    public static final int ATTRS_35_INDEX_23 = 23;
    public static final int[] ATTRS_36 = new int[]{2130969293,2130969294,};
    public static final int ATTRS_36_INDEX_0 = 0;
    public static final int ATTRS_36_INDEX_1 = 1;
    public static final int[] ATTRS_37 = new int[]{16843173,16843551,16844359,2130968629,2130969273,};
    public static final int[] ATTRS_38 = new int[]{16843015,2130968730,2130968740,2130968741,};
    /**
     * No index constants. A long run of consecutive values from 2130969295 to 2130969340 appears
     * here and in ATTRS_40. In ATTRS_42 and ATTRS_67 the same run has gaps, so the position of
     * each entry after the gap differs from array to array.
     */
    public static final int[] ATTRS_39 = new int[]{16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968633,2130968636,2130968687,2130968688,2130968689,2130968777,2130968919,2130968920,2130969025,2130969141,2130969142,2130969143,2130969144,2130969145,2130969146,2130969147,2130969148,2130969149,2130969150,2130969151,2130969152,2130969153,2130969155,2130969156,2130969157,2130969158,2130969159,2130969183,2130969295,2130969296,2130969297,2130969298,2130969299,2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969308,2130969309,2130969310,2130969311,2130969312,2130969313,2130969314,2130969315,2130969316,2130969317,2130969318,2130969319,2130969320,2130969321,2130969322,2130969323,2130969324,2130969325,2130969326,2130969327,2130969328,2130969329,2130969330,2130969331,2130969332,2130969333,2130969334,2130969335,2130969336,2130969337,2130969338,2130969339,2130969340,2130969342,2130969343,2130969347,2130969348,2130969349,2130969350,2130969351,2130969352,2130969353,2130969356,2130969367,2130969541,2130969542,2130969591,2130969600,2130969605,2130969623,2130969624,2130969625,2130970002,2130970004,2130970006,2130970067,};
    /**
     * Shares most of its later values with ATTRS_39 but starts with a different set of small
     * values. A value's position here therefore rarely matches its position in ATTRS_39, and no
     * index constants are declared.
     */
    public static final int[] ATTRS_40 = new int[]{16842948,16842965,16842966,16842967,16842968,16842969,16842972,16842996,16842997,16842998,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843699,16843700,16843701,16843702,16843840,16844091,16844092,2130968687,2130968688,2130968689,2130968777,2130968816,2130968817,2130968818,2130968819,2130968820,2130968916,2130968919,2130968920,2130969141,2130969142,2130969143,2130969144,2130969145,2130969146,2130969147,2130969148,2130969149,2130969150,2130969151,2130969152,2130969153,2130969155,2130969156,2130969157,2130969158,2130969159,2130969183,2130969286,2130969295,2130969296,2130969297,2130969298,2130969299,2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969308,2130969309,2130969310,2130969311,2130969312,2130969313,2130969314,2130969315,2130969316,2130969317,2130969318,2130969319,2130969320,2130969321,2130969322,2130969323,2130969324,2130969325,2130969326,2130969327,2130969328,2130969329,2130969330,2130969331,2130969332,2130969333,2130969334,2130969335,2130969336,2130969337,2130969338,2130969339,2130969340,2130969342,2130969343,2130969347,2130969348,2130969349,2130969350,2130969351,2130969352,2130969353,2130969356,2130969361,2130969367,};
    public static final int[] ATTRS_41 = new int[]{2130968922,2130969604,};
    /**
     * Its run from 2130969295 skips 2130969313 and 2130969336, so from 2130969314 onward each
     * value sits one position earlier within the run than in ATTRS_39, and two positions earlier
     * after 2130969336.
     */
    public static final int[] ATTRS_42 = new int[]{16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968633,2130968636,2130968687,2130968688,2130968689,2130968777,2130968915,2130968919,2130968920,2130968997,2130969025,2130969141,2130969142,2130969143,2130969144,2130969145,2130969146,2130969147,2130969148,2130969149,2130969150,2130969151,2130969152,2130969153,2130969155,2130969156,2130969157,2130969158,2130969159,2130969183,2130969295,2130969296,2130969297,2130969298,2130969299,2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969308,2130969309,2130969310,2130969311,2130969312,2130969314,2130969315,2130969316,2130969317,2130969318,2130969319,2130969320,2130969321,2130969322,2130969323,2130969324,2130969325,2130969326,2130969327,2130969328,2130969329,2130969330,2130969331,2130969332,2130969333,2130969334,2130969335,2130969337,2130969338,2130969339,2130969340,2130969342,2130969343,2130969347,2130969348,2130969349,2130969350,2130969351,2130969352,2130969353,2130969356,2130969367,2130969541,2130969542,2130969591,2130969600,2130969605,2130969625,2130970004,2130970006,};
    public static final int[] ATTRS_43 = new int[]{2130969272,2130969807,};
    public static final int[] ATTRS_44 = new int[]{16842931,2130969290,2130969291,2130969292,2130969341,2130969354,2130969355,};
    public static final int[] ATTRS_45 = new int[]{2130968645,2130968969,2130968970,2130968971,2130968972,2130968973,2130968974,2130968976,2130968977,2130968978,2130969488,};
    public static final int[] ATTRS_46 = new int[]{2130968643,2130968644,2130968686,2130968850,2130969030,2130969179,2130969778,2130969933,};
    public static final int[] ATTRS_47 = new int[]{2130969046,};
    /**
     * Seven entries, with named positions 0 and 2 through 6. Position 1, holding 2130969046, has
     * no name and is read with a literal 1.
     */
    public static final int[] ATTRS_48 = new int[]{2130968841,2130969046,2130969087,2130969088,2130969193,2130969757,2130969761,};
    public static final int ATTRS_48_INDEX_0 = 0;
    public static final int ATTRS_48_INDEX_2 = 2;
    public static final int ATTRS_48_INDEX_3 = 3;
    public static final int ATTRS_48_INDEX_4 = 4;
    public static final int ATTRS_48_INDEX_5 = 5;
    public static final int ATTRS_48_INDEX_6 = 6;
    /**
     * Two entries, both named. Position 0, 2130968690, is also the sole entry of ATTRS_51, so
     * ATTRS_49_INDEX_0 and ATTRS_51_INDEX_0 read the same value from different arrays.
     */
    public static final int[] ATTRS_49 = new int[]{2130968690,2130968691,};
    public static final int ATTRS_49_INDEX_0 = 0;
    public static final int ATTRS_49_INDEX_1 = 1;
    /**
     * Seventeen entries. Constants name positions 0 through 12, 15 and 16. Positions 13 and 14
     * hold 2130969734 and 2130969742 and are read by literal. ATTRS_50_INDEX_4 reads 2130969046
     * and ATTRS_50_INDEX_16 reads the last entry, 2130970052.
     */
    public static final int[] ATTRS_50 = new int[]{16842766,2130968667,2130968668,2130968705,2130969046,2130969062,2130969102,2130969103,2130969193,2130969205,2130969478,2130969619,2130969646,2130969734,2130969742,2130969757,2130970052,};
    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_50_INDEX_1 = 1;
    public static final int ATTRS_50_INDEX_2 = 2;
    public static final int ATTRS_50_INDEX_3 = 3;
    public static final int ATTRS_50_INDEX_4 = 4;
    public static final int ATTRS_50_INDEX_5 = 5;
    public static final int ATTRS_50_INDEX_6 = 6;
    public static final int ATTRS_50_INDEX_7 = 7;
    public static final int ATTRS_50_INDEX_8 = 8;
    public static final int ATTRS_50_INDEX_9 = 9;
    public static final int ATTRS_50_INDEX_10 = 10;
    public static final int ATTRS_50_INDEX_11 = 11;
    public static final int ATTRS_50_INDEX_12 = 12;
    public static final int ATTRS_50_INDEX_15 = 15;
    public static final int ATTRS_50_INDEX_16 = 16;
    public static final int[] ATTRS_51 = new int[]{2130968690,};
    public static final int ATTRS_51_INDEX_0 = 0;
    public static final int[] ATTRS_52 = new int[]{16842927,2130969260,2130969373,};
    public static final int[] ATTRS_53 = new int[]{2130969163,2130969164,2130969165,2130969166,2130969167,2130969168,2130969169,};
    public static final int[] ATTRS_54 = new int[]{16844082,16844083,16844095,16844143,16844144,2130969160,2130969170,2130969171,2130969172,2130970012,};
    public static final int[] ATTRS_55 = new int[]{16843017,16843264,2130969175,};
    public static final int ATTRS_55_INDEX_0 = 0;
    public static final int ATTRS_55_INDEX_1 = 1;
    public static final int ATTRS_55_INDEX_2 = 2;
    /**
     * Three entries. ATTRS_57 holds the same values without the middle one, so 16842961 is
     * position 2 here but position 1 in ATTRS_57. Only 16842755 at position 0 lines up in both.
     */
    public static final int[] ATTRS_56 = new int[]{16842755,16842960,16842961,};
    public static final int[] ATTRS_57 = new int[]{16842755,16842961,};
    /**
     * Twelve entries in two ascending groups, 16843165 to 16843275 and 16844048 to 16844051. No
     * index constants are declared.
     */
    public static final int[] ATTRS_58 = new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051,};
    public static final int[] ATTRS_59 = new int[]{16843173,16844052,};
    public static final int[] ATTRS_60 = new int[]{2130968631,2130968702,2130968724,2130968939,2130968964,2130969220,2130969221,2130969222,2130969223,2130969571,2130969652,2130969653,2130969704,2130970069,};
    public static final int[] ATTRS_61 = new int[]{2130969416,2130969417,2130969418,2130969573,2130969575,2130969576,2130969578,2130969580,};
    public static final int[] ATTRS_62 = new int[]{16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968968,2130969178,2130969541,2130969543,2130970002,2130970004,2130970006,};
    /**
     * Twenty-one entries. The first sixteen match ATTRS_65 position for position. The last five
     * run from 2130970071 to 2130970075 here but from 2130970070 to 2130970074 in ATTRS_65. So
     * position 16 reads 2130970071 here and 2130970070 there.
     */
    public static final int[] ATTRS_63 = new int[]{16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968968,2130969178,2130969541,2130969543,2130970004,2130970006,2130970071,2130970072,2130970073,2130970074,2130970075,};
    public static final int[] ATTRS_64 = new int[]{2130968968,2130969025,2130969178,2130969270,2130969543,2130969591,2130969594,2130969595,2130969596,2130969597,2130969771,2130970004,};
    public static final int[] ATTRS_65 = new int[]{16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968968,2130969178,2130969541,2130969543,2130970004,2130970006,2130970070,2130970071,2130970072,2130970073,2130970074,};
    public static final int[] ATTRS_66 = new int[]{2130969178,2130969543,2130969544,2130969545,2130969563,2130969565,2130969566,2130970008,2130970009,2130970010,2130970064,2130970065,2130970066,};
    /**
     * The run starting at 2130969295 skips 2130969329, so every value after 2130969328 sits one
     * position earlier within the run than in ATTRS_39 or ATTRS_40.
     */
    public static final int[] ATTRS_67 = new int[]{16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130968687,2130968688,2130968689,2130968777,2130968919,2130968920,2130969183,2130969295,2130969296,2130969297,2130969298,2130969299,2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969308,2130969309,2130969310,2130969311,2130969312,2130969313,2130969314,2130969315,2130969316,2130969317,2130969318,2130969319,2130969320,2130969321,2130969322,2130969323,2130969324,2130969325,2130969326,2130969327,2130969328,2130969330,2130969331,2130969332,2130969333,2130969334,2130969335,2130969336,2130969337,2130969338,2130969339,2130969340,2130969342,2130969343,2130969347,2130969348,2130969349,2130969350,2130969351,2130969352,2130969353,2130969356,2130969367,2130969477,2130969483,2130969490,2130969494,};
    public static final int[] ATTRS_68 = new int[]{16842927,16842948,16843046,16843047,16843048,2130969003,2130969011,2130969484,2130969756,};
    public static final int[] ATTRS_69 = new int[]{16842931,16842996,16842997,16843137,};
    public static final int[] ATTRS_70 = new int[]{2130969224,2130969229,};
    public static final int ATTRS_70_INDEX_0 = 0;
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int[] ATTRS_71 = new int[]{16843436,16843437,};
    public static final int[] ATTRS_72 = new int[]{2130968660,2130968661,2130968662,2130968663,2130968667,};
    public static final int[] ATTRS_73 = new int[]{2130969426,2130969427,2130969428,2130969429,2130969430,2130969431,};
    /**
     * Seven entries, all named 0 through 6. Positions 3 to 6 hold consecutive values 2130969764 to
     * 2130969767, so ATTRS_74_INDEX_k reads 2130969761 + k for k from 3 to 6.
     */
    public static final int[] ATTRS_74 = new int[]{16843296,16843916,2130969038,2130969764,2130969765,2130969766,2130969767,};
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int ATTRS_74_INDEX_2 = 2;
    public static final int ATTRS_74_INDEX_3 = 3;
    public static final int ATTRS_74_INDEX_4 = 4;
    public static final int ATTRS_74_INDEX_5 = 5;
    public static final int ATTRS_74_INDEX_6 = 6;
    /**
     * Twenty-two entries. Constants name 0 through 16 and 19 through 21. Positions 17 and 18
     * (2130969734, 2130969742) are read by literal. ATTRS_75_INDEX_9 reads 2130969046, and
     * positions 1 to 4 hold 16843191 to 16843194.
     */
    public static final int[] ATTRS_75 = new int[]{16842964,16843191,16843192,16843193,16843194,16843237,2130968667,2130968668,2130968948,2130969046,2130969206,2130969208,2130969209,2130969210,2130969212,2130969213,2130969646,2130969734,2130969742,2130969811,2130969812,2130969974,};
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int ATTRS_75_INDEX_2 = 2;
    public static final int ATTRS_75_INDEX_3 = 3;
    public static final int ATTRS_75_INDEX_4 = 4;
    public static final int ATTRS_75_INDEX_5 = 5;
    public static final int ATTRS_75_INDEX_6 = 6;
    public static final int ATTRS_75_INDEX_7 = 7;
    public static final int ATTRS_75_INDEX_8 = 8;
    public static final int ATTRS_75_INDEX_9 = 9;
    public static final int ATTRS_75_INDEX_10 = 10;
    public static final int ATTRS_75_INDEX_11 = 11;
    public static final int ATTRS_75_INDEX_12 = 12;
    public static final int ATTRS_75_INDEX_13 = 13;
    public static final int ATTRS_75_INDEX_14 = 14;
    public static final int ATTRS_75_INDEX_15 = 15;
    public static final int ATTRS_75_INDEX_16 = 16;
    public static final int ATTRS_75_INDEX_19 = 19;
    public static final int ATTRS_75_INDEX_20 = 20;
    public static final int ATTRS_75_INDEX_21 = 21;
    /**
     * Four entries, all named. The first value, 16842766, also starts ATTRS_50, ATTRS_90 and
     * ATTRS_119, and position 0 of each reads it.
     */
    public static final int[] ATTRS_76 = new int[]{16842766,2130968782,2130969729,2130969770,};
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int ATTRS_76_INDEX_3 = 3;
    /**
     * Eleven entries, with named positions 1 through 5 and 7 through 10. Positions 0 (16843277)
     * and 6 (2130969557) need literals. Its last entry, 2130970089, stays below Integer.MAX_VALUE
     * (2147483647) by 16513558, so it fits in an int without overflow.
     */
    public static final int[] ATTRS_77 = new int[]{16843277,2130968667,2130968983,2130968984,2130968985,2130968986,2130969557,2130969630,2130970087,2130970088,2130970089,};
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int ATTRS_77_INDEX_3 = 3;
    public static final int ATTRS_77_INDEX_4 = 4;
    public static final int ATTRS_77_INDEX_5 = 5;
    public static final int ATTRS_77_INDEX_7 = 7;
    public static final int ATTRS_77_INDEX_8 = 8;
    public static final int ATTRS_77_INDEX_9 = 9;
    public static final int ATTRS_77_INDEX_10 = 10;
    /**
     * Ten entries, all named. Positions 0 to 3 hold the values found at positions 1 to 4 of
     * ATTRS_75, so ATTRS_78_INDEX_0 and ATTRS_75_INDEX_1 both read 16843191.
     */
    public static final int[] ATTRS_78 = new int[]{16843191,16843192,16843193,16843194,2130969241,2130969253,2130969254,2130969261,2130969262,2130969267,};
    public static final int ATTRS_78_INDEX_0 = 0;
    public static final int ATTRS_78_INDEX_1 = 1;
    public static final int ATTRS_78_INDEX_2 = 2;
    public static final int ATTRS_78_INDEX_3 = 3;
    public static final int ATTRS_78_INDEX_4 = 4;
    public static final int ATTRS_78_INDEX_5 = 5;
    public static final int ATTRS_78_INDEX_6 = 6;
    public static final int ATTRS_78_INDEX_7 = 7;
    public static final int ATTRS_78_INDEX_8 = 8;
    public static final int ATTRS_78_INDEX_9 = 9;
    /**
     * Thirteen entries. Named positions are 0 through 7, 11 and 12. Positions 8, 9 and 10
     * (2130969734, 2130969742, 2130969801) are read by literal. ATTRS_79_INDEX_2 reads 2130968784,
     * which is also position 7 of ATTRS_30.
     */
    public static final int[] ATTRS_79 = new int[]{16843237,2130968756,2130968784,2130968786,2130968787,2130968788,2130968789,2130969646,2130969734,2130969742,2130969801,2130969811,2130969812,};
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_2 = 2;
    public static final int ATTRS_79_INDEX_3 = 3;
    public static final int ATTRS_79_INDEX_4 = 4;
    public static final int ATTRS_79_INDEX_5 = 5;
    public static final int ATTRS_79_INDEX_6 = 6;
    public static final int ATTRS_79_INDEX_7 = 7;
    public static final int ATTRS_79_INDEX_11 = 11;
    public static final int ATTRS_79_INDEX_12 = 12;
    /**
     * Eleven entries, with named positions 0 through 4 and 6 through 10. Position 5, holding
     * 2130968740, is read by literal. ATTRS_80_INDEX_10 reads the last entry, 2130970054.
     */
    public static final int[] ATTRS_80 = new int[]{16843015,2130968730,2130968732,2130968734,2130968735,2130968740,2130968776,2130968791,2130969065,2130969072,2130970054,};
    public static final int ATTRS_80_INDEX_0 = 0;
    public static final int ATTRS_80_INDEX_1 = 1;
    public static final int ATTRS_80_INDEX_2 = 2;
    public static final int ATTRS_80_INDEX_3 = 3;
    public static final int ATTRS_80_INDEX_4 = 4;
    public static final int ATTRS_80_INDEX_6 = 6;
    public static final int ATTRS_80_INDEX_7 = 7;
    public static final int ATTRS_80_INDEX_8 = 8;
    public static final int ATTRS_80_INDEX_9 = 9;
    public static final int ATTRS_80_INDEX_10 = 10;
    public static final int[] ATTRS_81 = new int[]{2130969802,2130969803,};
    public static final int[] ATTRS_82 = new int[]{2130969004,2130969009,2130969010,2130969012,2130969279,};
    /**
     * Both values also appear in ATTRS_80, at positions 5 and 10. ATTRS_83_INDEX_0 reads
     * 2130968740 here, while the same value in ATTRS_80 needs a literal 5.
     */
    public static final int[] ATTRS_83 = new int[]{2130968740,2130970054,};
    public static final int ATTRS_83_INDEX_0 = 0;
    public static final int ATTRS_83_INDEX_1 = 1;
    /**
     * Holds only the pair 2130969734 and 2130969742, which also appears side by side in ATTRS_23,
     * ATTRS_24, ATTRS_30, ATTRS_50, ATTRS_75, ATTRS_79 and ATTRS_102 at differing positions.
     */
    public static final int[] ATTRS_84 = new int[]{2130969734,2130969742,};
    public static final int ATTRS_84_INDEX_0 = 0;
    public static final int ATTRS_84_INDEX_1 = 1;
    public static final int[] ATTRS_85 = new int[]{2130969936,2130969937,2130969938,2130969939,2130969995,2130969996,2130969997,};
    /**
     * Three entries, all named. ATTRS_87 differs only at position 0 (16842804 instead of
     * 16843958), so INDEX_1 and INDEX_2 read the same values, 16844159 and 2130969372, in both
     * arrays.
     */
    public static final int[] ATTRS_86 = new int[]{16843958,16844159,2130969372,};
    public static final int ATTRS_86_INDEX_0 = 0;
    public static final int ATTRS_86_INDEX_1 = 1;
    public static final int ATTRS_86_INDEX_2 = 2;
    public static final int[] ATTRS_87 = new int[]{16842804,16844159,2130969372,};
    public static final int ATTRS_87_INDEX_0 = 0;
    public static final int ATTRS_87_INDEX_1 = 1;
    public static final int ATTRS_87_INDEX_2 = 2;
    public static final int[] ATTRS_88 = new int[]{2130968667,2130968829,2130969271,};
    /**
     * Five entries with every position 0 through 4 named. ATTRS_89_INDEX_4 reads 2130969959.
     */
    public static final int[] ATTRS_89 = new int[]{2130969392,2130969394,2130969551,2130969821,2130969959,};
    public static final int ATTRS_89_INDEX_0 = 0;
    public static final int ATTRS_89_INDEX_1 = 1;
    public static final int ATTRS_89_INDEX_2 = 2;
    public static final int ATTRS_89_INDEX_3 = 3;
    public static final int ATTRS_89_INDEX_4 = 4;
    public static final int[] ATTRS_90 = new int[]{16842766,16842960,16843156,16843230,16843231,16843232,};
    public static final int[] ATTRS_91 = new int[]{16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968592,2130968612,2130968614,2130968630,2130968923,2130969212,2130969213,2130969561,2130969751,2130969983,};
    public static final int[] ATTRS_92 = new int[]{16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969618,2130969813,};
    public static final int[] ATTRS_93 = new int[]{2130969495,2130969496,2130969497,2130969498,2130969499,2130969500,};
    public static final int[] ATTRS_94 = new int[]{2130968633,2130968636,2130969025,2130969540,2130969542,2130969591,2130969623,2130969624,2130969625,2130970004,};
    public static final int[] ATTRS_95 = new int[]{2130969564,2130969567,};
    public static final int[] ATTRS_96 = new int[]{2130968640,2130968965,2130969286,2130969501,2130969541,2130969758,};
    public static final int[] ATTRS_97 = new int[]{2130968987,2130969287,};
    public static final int[] ATTRS_98 = new int[]{2130969864,2130969865,2130969866,};
    public static final int[] ATTRS_99 = new int[]{16843093,16843097,16843173,2130969415,2130969734,};
    public static final int ATTRS_99_INDEX_0 = 0;
    public static final int ATTRS_99_INDEX_1 = 1;
    public static final int ATTRS_99_INDEX_2 = 2;
    public static final int ATTRS_99_INDEX_3 = 3;
    public static final int ATTRS_99_INDEX_4 = 4;
    /**
     * Sixteen entries with every position 0 through 15 named. Position 2 holds 2130969046 and the
     * last position holds 2130969485, which is also position 28 of ATTRS_102.
     */
    public static final int[] ATTRS_100 = new int[]{2130968615,2130968667,2130969046,2130969239,2130969240,2130969245,2130969246,2130969250,2130969251,2130969252,2130969264,2130969265,2130969266,2130969267,2130969276,2130969485,};
    public static final int ATTRS_100_INDEX_0 = 0;
    public static final int ATTRS_100_INDEX_1 = 1;
    public static final int ATTRS_100_INDEX_2 = 2;
    public static final int ATTRS_100_INDEX_3 = 3;
    public static final int ATTRS_100_INDEX_4 = 4;
    public static final int ATTRS_100_INDEX_5 = 5;
    public static final int ATTRS_100_INDEX_6 = 6;
    public static final int ATTRS_100_INDEX_7 = 7;
    public static final int ATTRS_100_INDEX_8 = 8;
    public static final int ATTRS_100_INDEX_9 = 9;
    public static final int ATTRS_100_INDEX_10 = 10;
    public static final int ATTRS_100_INDEX_11 = 11;
    public static final int ATTRS_100_INDEX_12 = 12;
    public static final int ATTRS_100_INDEX_13 = 13;
    public static final int ATTRS_100_INDEX_14 = 14;
    public static final int ATTRS_100_INDEX_15 = 15;
    public static final int[] ATTRS_101 = new int[]{2130969186,2130969248,2130969487,2130969573,2130969578,2130969580,2130969734,2130969742,};
    /**
     * Thirty-six entries, with valid positions 0 to 35. Constants name 1 through 28 and 31 through
     * 35. Position 0 (16842931) and positions 29 and 30 (2130969734, 2130969742) are read by
     * literal. ATTRS_102_INDEX_8 reads 2130969046.
     */
    public static final int[] ATTRS_102 = new int[]{16842931,16842964,16842973,16843039,2130968708,2130969009,2130969010,2130969036,2130969046,2130969186,2130969240,2130969242,2130969244,2130969245,2130969246,2130969247,2130969252,2130969253,2130969254,2130969255,2130969256,2130969257,2130969258,2130969259,2130969263,2130969265,2130969267,2130969268,2130969485,2130969734,2130969742,2130969814,2130969815,2130969816,2130969817,2130969984,};
    public static final int ATTRS_102_INDEX_1 = 1;
    public static final int ATTRS_102_INDEX_2 = 2;
    public static final int ATTRS_102_INDEX_3 = 3;
    public static final int ATTRS_102_INDEX_4 = 4;
    public static final int ATTRS_102_INDEX_5 = 5;
    public static final int ATTRS_102_INDEX_6 = 6;
    public static final int ATTRS_102_INDEX_7 = 7;
    public static final int ATTRS_102_INDEX_8 = 8;
    public static final int ATTRS_102_INDEX_9 = 9;
    public static final int ATTRS_102_INDEX_10 = 10;
    public static final int ATTRS_102_INDEX_11 = 11;
    public static final int ATTRS_102_INDEX_12 = 12;
    public static final int ATTRS_102_INDEX_13 = 13;
    public static final int ATTRS_102_INDEX_14 = 14;
    public static final int ATTRS_102_INDEX_15 = 15;
    public static final int ATTRS_102_INDEX_16 = 16;
    public static final int ATTRS_102_INDEX_17 = 17;
    public static final int ATTRS_102_INDEX_18 = 18;
    public static final int ATTRS_102_INDEX_19 = 19;
    public static final int ATTRS_102_INDEX_20 = 20;
    public static final int ATTRS_102_INDEX_21 = 21;
    public static final int ATTRS_102_INDEX_22 = 22;
    public static final int ATTRS_102_INDEX_23 = 23;
    public static final int ATTRS_102_INDEX_24 = 24;
    public static final int ATTRS_102_INDEX_25 = 25;
    public static final int ATTRS_102_INDEX_26 = 26;
    public static final int ATTRS_102_INDEX_27 = 27;
    public static final int ATTRS_102_INDEX_28 = 28;
    public static final int ATTRS_102_INDEX_31 = 31;
    public static final int ATTRS_102_INDEX_32 = 32;
    public static final int ATTRS_102_INDEX_33 = 33;
    public static final int ATTRS_102_INDEX_34 = 34;
    public static final int ATTRS_102_INDEX_35 = 35;
    public static final int[] ATTRS_103 = new int[]{2130968826,2130969862,};
    public static final int[] ATTRS_104 = new int[]{2130968647,2130969022,2130969023,2130969024,2130969371,2130969473,2130969482,2130969546,2130969555,2130969569,2130969651,2130969782,2130969783,2130969784,2130969785,2130969786,2130969985,2130969986,2130969987,};
    public static final int[] ATTRS_105 = new int[]{16843126,16843465,2130969570,};
    public static final int[] ATTRS_106 = new int[]{2130969798,};
    public static final int[] ATTRS_107 = new int[]{16842972,16843551,2130969329,2130969541,2130970067,};
    public static final int[] ATTRS_108 = new int[]{2130969454,};
    public static final int ATTRS_108_INDEX_0 = 0;
    public static final int[] ATTRS_109 = new int[]{2130969492,2130970059,};
    public static final int ATTRS_109_INDEX_0 = 0;
    public static final int ATTRS_109_INDEX_1 = 1;
    public static final int[] ATTRS_110 = new int[]{2130969572,2130969579,};
    /**
     * Twelve entries, but only position 0 is named. ATTRS_111_INDEX_0 reads 16842948, the same
     * value held alone by ATTRS_142.
     */
    public static final int[] ATTRS_111 = new int[]{16842948,16842987,16842993,2130969107,2130969108,2130969109,2130969120,2130969121,2130969288,2130969645,2130969777,2130969788,};
    public static final int ATTRS_111_INDEX_0 = 0;
    public static final int[] ATTRS_112 = new int[]{2130969234,};
    public static final int ATTRS_112_INDEX_0 = 0;
    public static final int[] ATTRS_113 = new int[]{2130968697,};
    public static final int ATTRS_113_INDEX_0 = 0;
    public static final int[] ATTRS_114 = new int[]{16842804,16843087,16843088,2130968667,2130968991,2130968993,2130969046,2130969174,2130969194,2130969551,2130969811,2130969812,2130969957,};
    public static final int[] ATTRS_115 = new int[]{16842804,16842970,16843039,16843087,16843088,16843296,16843364,2130968634,2130968635,2130968649,2130968656,2130968667,2130968831,2130968912,2130968992,2130969181,2130969186,2130969194,2130969214,2130969285,2130969626,2130969627,2130969715,2130969716,2130969718,2130969818,2130969828,2130970053,2130970068,};
    /**
     * Ten entries, all named. The values skip 2130968948, so positions 0 to 4 read 2130968943 + i,
     * while positions 5 to 9 read 2130968944 + i. For example, ATTRS_116_INDEX_5 reads 2130968949,
     * not 2130968948.
     */
    public static final int[] ATTRS_116 = new int[]{2130968943,2130968944,2130968945,2130968946,2130968947,2130968949,2130968950,2130968951,2130968952,2130968953,};
    public static final int ATTRS_116_INDEX_0 = 0;
    public static final int ATTRS_116_INDEX_1 = 1;
    public static final int ATTRS_116_INDEX_2 = 2;
    public static final int ATTRS_116_INDEX_3 = 3;
    public static final int ATTRS_116_INDEX_4 = 4;
    public static final int ATTRS_116_INDEX_5 = 5;
    public static final int ATTRS_116_INDEX_6 = 6;
    public static final int ATTRS_116_INDEX_7 = 7;
    public static final int ATTRS_116_INDEX_8 = 8;
    public static final int ATTRS_116_INDEX_9 = 9;
    public static final int[] ATTRS_117 = new int[]{2130968930,2130968931,2130968932,2130968933,2130968934,2130968935,2130968936,2130969734,2130969742,2130969811,2130969812,};
    /**
     * Eight entries, with named positions 2 through 6. ATTRS_118_INDEX_5 reads 2130968942.
     * Positions 0, 1 and 7 are read by literal.
     */
    public static final int[] ATTRS_118 = new int[]{16843039,16843040,16843840,2130968667,2130968692,2130968942,2130969734,2130969742,};
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_118_INDEX_5 = 5;
    public static final int ATTRS_118_INDEX_6 = 6;
    /**
     * Twenty-five entries. Named positions are 0 and 2 through 24, and position 1 (16842788) is
     * read by literal. ATTRS_119_INDEX_24 reads the last entry, 2130969998.
     */
    public static final int[] ATTRS_119 = new int[]{16842766,16842788,16843078,16843486,16843487,2130969184,2130969185,2130969274,2130969275,2130969493,2130969934,2130969935,2130969940,2130969941,2130969942,2130969946,2130969947,2130969948,2130969952,2130969953,2130969954,2130969991,2130969992,2130969993,2130969998,};
    public static final int ATTRS_119_INDEX_0 = 0;
    public static final int ATTRS_119_INDEX_2 = 2;
    public static final int ATTRS_119_INDEX_3 = 3;
    public static final int ATTRS_119_INDEX_4 = 4;
    public static final int ATTRS_119_INDEX_5 = 5;
    public static final int ATTRS_119_INDEX_6 = 6;
    public static final int ATTRS_119_INDEX_7 = 7;
    public static final int ATTRS_119_INDEX_8 = 8;
    public static final int ATTRS_119_INDEX_9 = 9;
    public static final int ATTRS_119_INDEX_10 = 10;
    public static final int ATTRS_119_INDEX_11 = 11;
    public static final int ATTRS_119_INDEX_12 = 12;
    public static final int ATTRS_119_INDEX_13 = 13;
    public static final int ATTRS_119_INDEX_14 = 14;
    public static final int ATTRS_119_INDEX_15 = 15;
    public static final int ATTRS_119_INDEX_16 = 16;
    public static final int ATTRS_119_INDEX_17 = 17;
    public static final int ATTRS_119_INDEX_18 = 18;
    public static final int ATTRS_119_INDEX_19 = 19;
    public static final int ATTRS_119_INDEX_20 = 20;
    public static final int ATTRS_119_INDEX_21 = 21;
    public static final int ATTRS_119_INDEX_22 = 22;
    public static final int ATTRS_119_INDEX_23 = 23;
    public static final int ATTRS_119_INDEX_24 = 24;
    public static final int[] ATTRS_120 = new int[]{2130969773,2130969774,2130969775,};
    /**
     * Ten entries with every position 0 through 9 named. ATTRS_121_INDEX_6 reads 2130969046, and
     * INDEX_8 and INDEX_9 read 2130969734 and 2130969742.
     */
    public static final int[] ATTRS_121 = new int[]{16843039,2130968613,2130968637,2130968664,2130968667,2130968668,2130969046,2130969474,2130969734,2130969742,};
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_121_INDEX_9 = 9;
    public static final int[] ATTRS_122 = new int[]{16842930,16843126,16843131,16843362,2130969613,};
    public static final int[] ATTRS_123 = new int[]{16842960,2130968921,};
    /**
     * Matches ATTRS_8 value for value; a caller that mutates either array affects only that one.
     */
    public static final int[] ATTRS_124 = new int[]{16843036,16843156,16843157,16843158,16843532,16843533,};
    public static final int[] ATTRS_125 = new int[]{16843161,};
    public static final int[] ATTRS_126 = new int[]{2130968994,};
    public static final int[] ATTRS_127 = new int[]{16843044,16843045,16843074,2130969759,2130969781,2130969829,2130969830,2130969832,2130969943,2130969944,2130969945,2130969990,2130970000,2130970001,};
    public static final int[] ATTRS_128 = new int[]{2130970054,};
    public static final int[] ATTRS_129 = new int[]{16842754,16842994,16843087,};
    /**
     * Twenty-seven entries, all named. Positions 0 to 21 read 2130969833 + i. The values then skip
     * 2130969855 and 2130969858, so INDEX_22 reads 2130969856, INDEX_23 reads 2130969857 and
     * INDEX_24 reads 2130969859.
     */
    public static final int[] ATTRS_130 = new int[]{2130969833,2130969834,2130969835,2130969836,2130969837,2130969838,2130969839,2130969840,2130969841,2130969842,2130969843,2130969844,2130969845,2130969846,2130969847,2130969848,2130969849,2130969850,2130969851,2130969852,2130969853,2130969854,2130969856,2130969857,2130969859,2130969860,2130969861,};
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_130_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_15 = 15;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_130_INDEX_17 = 17;
    public static final int ATTRS_130_INDEX_18 = 18;
    public static final int ATTRS_130_INDEX_19 = 19;
    public static final int ATTRS_130_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_130_INDEX_25 = 25;
    public static final int ATTRS_130_INDEX_26 = 26;
    /**
     * Sixteen entries. Named positions are 0 through 10, 12 and 14. Positions 11, 13 and 15
     * (16844165, 2130969171, 2130969922) need literals. ATTRS_131_INDEX_12 reads 2130969161.
     */
    public static final int[] ATTRS_131 = new int[]{16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130969161,2130969171,2130969867,2130969922,};
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_131_INDEX_3 = 3;
    public static final int ATTRS_131_INDEX_4 = 4;
    public static final int ATTRS_131_INDEX_5 = 5;
    public static final int ATTRS_131_INDEX_6 = 6;
    public static final int ATTRS_131_INDEX_7 = 7;
    public static final int ATTRS_131_INDEX_8 = 8;
    public static final int ATTRS_131_INDEX_9 = 9;
    public static final int ATTRS_131_INDEX_10 = 10;
    public static final int ATTRS_131_INDEX_12 = 12;
    public static final int ATTRS_131_INDEX_14 = 14;
    public static final int[] ATTRS_132 = new int[]{2130969917,};
    public static final int ATTRS_132_INDEX_0 = 0;
    /**
     * Seventy-four entries, with valid positions 0 to 73. Constants name 0 through 61 and 64
     * through 73. Positions 62 and 63 (2130969734, 2130969742) are read by literal. Positions 7 to
     * 17 hold consecutive values, so ATTRS_133_INDEX_k reads 2130968706 + k there; for example,
     * INDEX_7 reads 2130968713.
     */
    public static final int[] ATTRS_133 = new int[]{16842766,16842906,16843039,16843071,16843088,16843095,16843098,2130968713,2130968714,2130968715,2130968716,2130968717,2130968718,2130968719,2130968720,2130968721,2130968722,2130968723,2130968956,2130968957,2130968958,2130968959,2130968960,2130968961,2130968966,2130968967,2130969052,2130969053,2130969054,2130969055,2130969056,2130969057,2130969058,2130969059,2130969066,2130969067,2130969068,2130969069,2130969070,2130969071,2130969073,2130969074,2130969078,2130969188,2130969189,2130969190,2130969191,2130969197,2130969198,2130969199,2130969200,2130969586,2130969587,2130969588,2130969589,2130969590,2130969601,2130969602,2130969603,2130969615,2130969616,2130969617,2130969734,2130969742,2130969791,2130969792,2130969793,2130969794,2130969795,2130969796,2130969797,2130969825,2130969826,2130969827,};
    public static final int ATTRS_133_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_13 = 13;
    public static final int ATTRS_133_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_15 = 15;
    public static final int ATTRS_133_INDEX_16 = 16;
    public static final int ATTRS_133_INDEX_17 = 17;
    public static final int ATTRS_133_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_19 = 19;
    public static final int ATTRS_133_INDEX_20 = 20;
    public static final int ATTRS_133_INDEX_21 = 21;
    public static final int ATTRS_133_INDEX_22 = 22;
    public static final int ATTRS_133_INDEX_23 = 23;
    public static final int ATTRS_133_INDEX_24 = 24;
    public static final int ATTRS_133_INDEX_25 = 25;
    public static final int ATTRS_133_INDEX_26 = 26;
    public static final int ATTRS_133_INDEX_27 = 27;
    public static final int ATTRS_133_INDEX_28 = 28;
    public static final int ATTRS_133_INDEX_29 = 29;
    public static final int ATTRS_133_INDEX_30 = 30;
    public static final int ATTRS_133_INDEX_31 = 31;
    public static final int ATTRS_133_INDEX_32 = 32;
    public static final int ATTRS_133_INDEX_33 = 33;
    public static final int ATTRS_133_INDEX_34 = 34;
    public static final int ATTRS_133_INDEX_35 = 35;
    public static final int ATTRS_133_INDEX_36 = 36;
    public static final int ATTRS_133_INDEX_37 = 37;
    public static final int ATTRS_133_INDEX_38 = 38;
    public static final int ATTRS_133_INDEX_39 = 39;
    public static final int ATTRS_133_INDEX_40 = 40;
    public static final int ATTRS_133_INDEX_41 = 41;
    public static final int ATTRS_133_INDEX_42 = 42;
    public static final int ATTRS_133_INDEX_43 = 43;
    public static final int ATTRS_133_INDEX_44 = 44;
    public static final int ATTRS_133_INDEX_45 = 45;
    public static final int ATTRS_133_INDEX_46 = 46;
    public static final int ATTRS_133_INDEX_47 = 47;
    public static final int ATTRS_133_INDEX_48 = 48;
    public static final int ATTRS_133_INDEX_49 = 49;
    public static final int ATTRS_133_INDEX_50 = 50;
    public static final int ATTRS_133_INDEX_51 = 51;
    public static final int ATTRS_133_INDEX_52 = 52;
    public static final int ATTRS_133_INDEX_53 = 53;
    public static final int ATTRS_133_INDEX_54 = 54;
    public static final int ATTRS_133_INDEX_55 = 55;
    public static final int ATTRS_133_INDEX_56 = 56;
    public static final int ATTRS_133_INDEX_57 = 57;
    public static final int ATTRS_133_INDEX_58 = 58;
    public static final int ATTRS_133_INDEX_59 = 59;
    public static final int ATTRS_133_INDEX_60 = 60;
    public static final int ATTRS_133_INDEX_61 = 61;
    public static final int ATTRS_133_INDEX_64 = 64;
    public static final int ATTRS_133_INDEX_65 = 65;
    public static final int ATTRS_133_INDEX_66 = 66;
    public static final int ATTRS_133_INDEX_67 = 67;
    public static final int ATTRS_133_INDEX_68 = 68;
    public static final int ATTRS_133_INDEX_69 = 69;
    public static final int ATTRS_133_INDEX_70 = 70;
    public static final int ATTRS_133_INDEX_71 = 71;
    public static final int ATTRS_133_INDEX_72 = 72;
    public static final int ATTRS_133_INDEX_73 = 73;
    /**
     * Three entries, all named. ATTRS_134_INDEX_0 reads 16842804, which also starts ATTRS_18,
     * ATTRS_30, ATTRS_87, ATTRS_114, ATTRS_115 and ATTRS_136.
     */
    public static final int[] ATTRS_134 = new int[]{16842804,2130969060,2130969061,};
    public static final int ATTRS_134_INDEX_0 = 0;
    public static final int ATTRS_134_INDEX_1 = 1;
    public static final int ATTRS_134_INDEX_2 = 2;
    public static final int[] ATTRS_135 = new int[]{16842927,16843072,2130968731,2130968839,2130968840,2130968924,2130968925,2130968926,2130968927,2130968928,2130968929,2130969391,2130969393,2130969475,2130969485,2130969549,2130969550,2130969613,2130969820,2130969822,2130969823,2130969958,2130969962,2130969963,2130969964,2130969965,2130969966,2130969967,2130969969,2130969970,};
    /**
     * Eight entries, all named 0 through 7. The last entry, 2130968667, is the only value above
     * 16843087, so ATTRS_136_INDEX_7 is the single position holding a value in the higher range.
     */
    public static final int[] ATTRS_136 = new int[]{16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130968667,};
    public static final int ATTRS_136_INDEX_0 = 0;
    public static final int ATTRS_136_INDEX_1 = 1;
    public static final int ATTRS_136_INDEX_2 = 2;
    public static final int ATTRS_136_INDEX_3 = 3;
    public static final int ATTRS_136_INDEX_4 = 4;
    public static final int ATTRS_136_INDEX_5 = 5;
    public static final int ATTRS_136_INDEX_6 = 6;
    public static final int ATTRS_136_INDEX_7 = 7;
    public static final int[] ATTRS_137 = new int[]{16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130970002,};
    public static final int[] ATTRS_138 = new int[]{16842960,2130968655,2130968917,2130968918,2130969041,2130969287,2130969538,2130969591,2130969789,2130970003,2130970005,};
    public static final int[] ATTRS_139 = new int[]{2130968921,2130969639,2130969640,2130969641,2130969642,};
    public static final int[] ATTRS_140 = new int[]{16842752,16842970,2130969574,2130969577,2130969932,};
    public static final int[] ATTRS_141 = new int[]{16842964,2130968667,2130968668,};
    /**
     * Single entry, 16842948, so only index 0 is valid. The trailing comma does not add a second
     * slot.
     */
    public static final int[] ATTRS_142 = new int[]{16842948,};
    /**
     * Last table, three entries with no index constants. Its first value, 16842960, also opens
     * ATTRS_56, ATTRS_123 and ATTRS_138.
     */
    public static final int[] ATTRS_143 = new int[]{16842960,16842994,16842995,};
}
