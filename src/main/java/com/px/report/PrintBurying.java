/*
 * Defines the string identifiers and prebuilt BuryingEvent instances that other code can reference
 * by name instead of building events inline. Strings starting c_ serve as the second constructor
 * argument shared by many events, and each of the five gets one "PV" and one "PD" event whose
 * first argument is null. Each b_ string gets exactly one event that takes the b_ string first, a
 * c_ string second and a type code third. The code is "MV" for the three strings ending in _mv and
 * "MC" for every other one. All members are static and final, so the fields need no setup and no
 * call order.
 */
package com.px.report;

import com.chen.report.BuryingEvent;

/**
 * Declared final and holding only static fields, so there is no per-instance state and every
 * caller sees the same values.
 */
public final class PrintBurying {

    /**
     * A static final String with a literal initializer is a compile-time constant, so javac copies
     * its text into each class that reads it; after editing any value here, recompile those
     * classes too or they keep the old text.
     */
    public static final String B_HJDIFF53 = "b_hjdiff53";

    public static final String B_9Z4IPZ9Z = "b_9z4ipz9z";

    /**
     * Shares its stem with B_ECO_B1AXN142_MC below; the two events built from them both use
     * C_ECO_ZN44I0AM and differ only in the type code, "MV" here against "MC" there.
     */
    public static final String B_ECO_B1AXN142_MV = "b_eco_b1axn142_mv";

    public static final String B_3UVT4PFK = "b_3uvt4pfk";

    public static final String B_XCER444A = "b_xcer444a";

    /**
     * Second argument of 34 of the 58 b_ events, more than any other c_ string in this class.
     */
    public static final String C_FBPJ4TWR = "c_fbpj4twr";

    public static final String B_9DA0TEA8 = "b_9da0tea8";

    public static final String B_C2RRH6OF = "b_c2rrh6of";

    public static final String B_627F5G5V = "b_627f5g5v";

    public static final String B_6SDC81QM = "b_6sdc81qm";

    public static final String B_TTNJ0E5P = "b_ttnj0e5p";

    public static final String B_KPLTPB6O = "b_kpltpb6o";

    public static final String B_7VY3UMD4 = "b_7vy3umd4";

    /**
     * Its b_ events include B_ECO_JWE5HLPY_MC, the only _eco_ b_ string here that is not grouped
     * under C_ECO_ZN44I0AM.
     */
    public static final String C_N04WEIS4 = "c_n04weis4";

    public static final String B_3XZVKA2E = "b_3xzvka2e";

    public static final String B_IWUAO3R2 = "b_iwuao3r2";

    public static final String B_ECO_VWPF4XOU_MC = "b_eco_vwpf4xou_mc";

    public static final String B_NYMQAYCG = "b_nymqaycg";

    public static final String B_ECO_TXCFNI3Y_MC = "b_eco_txcfni3y_mc";

    public static final String B_ECO_JWE5HLPY_MC = "b_eco_jwe5hlpy_mc";

    public static final String B_A4VFF1JP = "b_a4vff1jp";

    public static final String B_QWN4G2ZE = "b_qwn4g2ze";

    public static final String B_ZE29Z1AQ = "b_ze29z1aq";

    public static final String B_JATN8IVS = "b_jatn8ivs";

    public static final String B_ECO_T4OHE328_MC = "b_eco_t4ohe328_mc";

    public static final String B_OI2ZGKFI = "b_oi2zgkfi";

    public static final String B_QTH6HL9O = "b_qth6hl9o";

    public static final String B_09LK8KZR = "b_09lk8kzr";

    public static final String B_WE0DQW0V = "b_we0dqw0v";

    public static final String B_MIHIVIS3 = "b_mihivis3";

    public static final String B_ECO_B1AXN142_MC = "b_eco_b1axn142_mc";

    public static final String B_ECO_52HFKMBW_MC = "b_eco_52hfkmbw_mc";

    public static final String B_CJS8VOVB = "b_cjs8vovb";

    public static final String B_8OY2D9A0 = "b_8oy2d9a0";

    /**
     * Apart from its own "PV" and "PD" events, only B_HX4UNFP0_EVENT passes this string as its
     * second argument.
     */
    public static final String C_4BN7MHC6 = "c_4bn7mhc6";

    /**
     * Every _eco_ b_ string except B_ECO_JWE5HLPY_MC builds its event with this string, including
     * both halves of the three _mv/_mc pairs.
     */
    public static final String C_ECO_ZN44I0AM = "c_eco_zn44i0am";

    public static final String B_UG5IJPWJ = "b_ug5ijpwj";

    public static final String B_J9XLC3DZ = "b_j9xlc3dz";

    /**
     * Second argument of nine b_ events, spread through the list below rather than grouped
     * together.
     */
    public static final String C_DS7D3KXV = "c_ds7d3kxv";

    public static final String B_54JKLX6X = "b_54jklx6x";

    public static final String B_IAIDHP90 = "b_iaidhp90";

    public static final String B_2FRHHFE6 = "b_2frhhfe6";

    public static final String B_LUXOQBHT = "b_luxoqbht";

    public static final String B_HX4UNFP0 = "b_hx4unfp0";

    public static final String B_2Y45S1WW = "b_2y45s1ww";

    public static final String B_4CATRGJ3 = "b_4catrgj3";

    public static final String B_Z6B1Z74C = "b_z6b1z74c";

    public static final String B_0A48R1MQ = "b_0a48r1mq";

    public static final String B_KNXNNLFD = "b_knxnnlfd";

    public static final String B_03RE1OGN = "b_03re1ogn";

    public static final String B_ECO_T4OHE328_MV = "b_eco_t4ohe328_mv";

    public static final String B_7JWZ2ZRF = "b_7jwz2zrf";

    public static final String B_NPBLXG84 = "b_npblxg84";

    public static final String B_ECO_TXCFNI3Y_MV = "b_eco_txcfni3y_mv";

    public static final String B_SJ8M12GJ = "b_sj8m12gj";

    public static final String B_USDX6HT3 = "b_usdx6ht3";

    public static final String B_P5A25BSD = "b_p5a25bsd";

    public static final String B_92UF2E9E = "b_92uf2e9e";

    public static final String B_DBDZE5O0 = "b_dbdze5o0";

    public static final String B_03MA5E22 = "b_03ma5e22";

    public static final String B_00PARO48 = "b_00paro48";

    public static final String B_57CJVC2I = "b_57cjvc2i";

    public static final String B_CZ9UG0BH = "b_cz9ug0bh";

    /**
     * Events with a null first argument stand for a c_ string on its own; each one is a single
     * object created during class initialization, so every reader of the field receives that same
     * instance.
     */
    public static final BuryingEvent C_ECO_ZN44I0AM_PV_EVENT = new BuryingEvent(null, C_ECO_ZN44I0AM, "PV");

    public static final BuryingEvent C_ECO_ZN44I0AM_PD_EVENT = new BuryingEvent(null, C_ECO_ZN44I0AM, "PD");

    public static final BuryingEvent C_N04WEIS4_PV_EVENT = new BuryingEvent(null, C_N04WEIS4, "PV");

    public static final BuryingEvent C_N04WEIS4_PD_EVENT = new BuryingEvent(null, C_N04WEIS4, "PD");

    public static final BuryingEvent C_FBPJ4TWR_PV_EVENT = new BuryingEvent(null, C_FBPJ4TWR, "PV");

    public static final BuryingEvent C_FBPJ4TWR_PD_EVENT = new BuryingEvent(null, C_FBPJ4TWR, "PD");

    public static final BuryingEvent C_DS7D3KXV_PV_EVENT = new BuryingEvent(null, C_DS7D3KXV, "PV");

    public static final BuryingEvent C_DS7D3KXV_PD_EVENT = new BuryingEvent(null, C_DS7D3KXV, "PD");

    public static final BuryingEvent C_4BN7MHC6_PV_EVENT = new BuryingEvent(null, C_4BN7MHC6, "PV");

    public static final BuryingEvent C_4BN7MHC6_PD_EVENT = new BuryingEvent(null, C_4BN7MHC6, "PD");

    /**
     * From here on, each b_ string gets one event: the b_ string first, the c_ string it is
     * grouped under second, the type code third. Editing only the second argument changes which c_
     * string the event is counted with and leaves the b_ string untouched.
     */
    public static final BuryingEvent B_HJDIFF53_EVENT = new BuryingEvent(B_HJDIFF53, C_DS7D3KXV, "MC");

    public static final BuryingEvent B_9Z4IPZ9Z_EVENT = new BuryingEvent(B_9Z4IPZ9Z, C_DS7D3KXV, "MC");

    /**
     * First of three "MV" events in this class; each takes its type code from the _mv suffix of
     * its string, while b_ strings with no suffix default to "MC".
     */
    public static final BuryingEvent B_ECO_B1AXN142_MV_EVENT = new BuryingEvent(B_ECO_B1AXN142_MV, C_ECO_ZN44I0AM, "MV");

    public static final BuryingEvent B_3UVT4PFK_EVENT = new BuryingEvent(B_3UVT4PFK, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_XCER444A_EVENT = new BuryingEvent(B_XCER444A, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_9DA0TEA8_EVENT = new BuryingEvent(B_9DA0TEA8, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_C2RRH6OF_EVENT = new BuryingEvent(B_C2RRH6OF, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_627F5G5V_EVENT = new BuryingEvent(B_627F5G5V, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_6SDC81QM_EVENT = new BuryingEvent(B_6SDC81QM, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_TTNJ0E5P_EVENT = new BuryingEvent(B_TTNJ0E5P, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_KPLTPB6O_EVENT = new BuryingEvent(B_KPLTPB6O, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_7VY3UMD4_EVENT = new BuryingEvent(B_7VY3UMD4, C_DS7D3KXV, "MC");

    public static final BuryingEvent B_3XZVKA2E_EVENT = new BuryingEvent(B_3XZVKA2E, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_IWUAO3R2_EVENT = new BuryingEvent(B_IWUAO3R2, C_FBPJ4TWR, "MC");

    /**
     * For _eco_ strings ending in _mc, the third argument "MC" repeats that suffix.
     */
    public static final BuryingEvent B_ECO_VWPF4XOU_MC_EVENT = new BuryingEvent(B_ECO_VWPF4XOU_MC, C_ECO_ZN44I0AM, "MC");

    public static final BuryingEvent B_NYMQAYCG_EVENT = new BuryingEvent(B_NYMQAYCG, C_N04WEIS4, "MC");

    public static final BuryingEvent B_ECO_TXCFNI3Y_MC_EVENT = new BuryingEvent(B_ECO_TXCFNI3Y_MC, C_ECO_ZN44I0AM, "MC");

    /**
     * Grouped under C_N04WEIS4 although its string carries the _eco_ marker that elsewhere goes
     * with C_ECO_ZN44I0AM.
     */
    public static final BuryingEvent B_ECO_JWE5HLPY_MC_EVENT = new BuryingEvent(B_ECO_JWE5HLPY_MC, C_N04WEIS4, "MC");

    public static final BuryingEvent B_A4VFF1JP_EVENT = new BuryingEvent(B_A4VFF1JP, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_QWN4G2ZE_EVENT = new BuryingEvent(B_QWN4G2ZE, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_ZE29Z1AQ_EVENT = new BuryingEvent(B_ZE29Z1AQ, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_JATN8IVS_EVENT = new BuryingEvent(B_JATN8IVS, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_ECO_T4OHE328_MC_EVENT = new BuryingEvent(B_ECO_T4OHE328_MC, C_ECO_ZN44I0AM, "MC");

    public static final BuryingEvent B_OI2ZGKFI_EVENT = new BuryingEvent(B_OI2ZGKFI, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_QTH6HL9O_EVENT = new BuryingEvent(B_QTH6HL9O, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_09LK8KZR_EVENT = new BuryingEvent(B_09LK8KZR, C_DS7D3KXV, "MC");

    public static final BuryingEvent B_WE0DQW0V_EVENT = new BuryingEvent(B_WE0DQW0V, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_MIHIVIS3_EVENT = new BuryingEvent(B_MIHIVIS3, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_ECO_B1AXN142_MC_EVENT = new BuryingEvent(B_ECO_B1AXN142_MC, C_ECO_ZN44I0AM, "MC");

    public static final BuryingEvent B_ECO_52HFKMBW_MC_EVENT = new BuryingEvent(B_ECO_52HFKMBW_MC, C_ECO_ZN44I0AM, "MC");

    public static final BuryingEvent B_CJS8VOVB_EVENT = new BuryingEvent(B_CJS8VOVB, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_8OY2D9A0_EVENT = new BuryingEvent(B_8OY2D9A0, C_DS7D3KXV, "MC");

    public static final BuryingEvent B_UG5IJPWJ_EVENT = new BuryingEvent(B_UG5IJPWJ, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_J9XLC3DZ_EVENT = new BuryingEvent(B_J9XLC3DZ, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_54JKLX6X_EVENT = new BuryingEvent(B_54JKLX6X, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_IAIDHP90_EVENT = new BuryingEvent(B_IAIDHP90, C_DS7D3KXV, "MC");

    public static final BuryingEvent B_2FRHHFE6_EVENT = new BuryingEvent(B_2FRHHFE6, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_LUXOQBHT_EVENT = new BuryingEvent(B_LUXOQBHT, C_FBPJ4TWR, "MC");

    /**
     * The only b_ event that passes C_4BN7MHC6 as its second argument.
     */
    public static final BuryingEvent B_HX4UNFP0_EVENT = new BuryingEvent(B_HX4UNFP0, C_4BN7MHC6, "MC");

    public static final BuryingEvent B_2Y45S1WW_EVENT = new BuryingEvent(B_2Y45S1WW, C_DS7D3KXV, "MC");

    public static final BuryingEvent B_4CATRGJ3_EVENT = new BuryingEvent(B_4CATRGJ3, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_Z6B1Z74C_EVENT = new BuryingEvent(B_Z6B1Z74C, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_0A48R1MQ_EVENT = new BuryingEvent(B_0A48R1MQ, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_KNXNNLFD_EVENT = new BuryingEvent(B_KNXNNLFD, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_03RE1OGN_EVENT = new BuryingEvent(B_03RE1OGN, C_DS7D3KXV, "MC");

    /**
     * The "MV" counterpart of B_ECO_T4OHE328_MC_EVENT; both use C_ECO_ZN44I0AM.
     */
    public static final BuryingEvent B_ECO_T4OHE328_MV_EVENT = new BuryingEvent(B_ECO_T4OHE328_MV, C_ECO_ZN44I0AM, "MV");

    public static final BuryingEvent B_7JWZ2ZRF_EVENT = new BuryingEvent(B_7JWZ2ZRF, C_DS7D3KXV, "MC");

    public static final BuryingEvent B_NPBLXG84_EVENT = new BuryingEvent(B_NPBLXG84, C_N04WEIS4, "MC");

    /**
     * The "MV" counterpart of B_ECO_TXCFNI3Y_MC_EVENT, also grouped under C_ECO_ZN44I0AM.
     */
    public static final BuryingEvent B_ECO_TXCFNI3Y_MV_EVENT = new BuryingEvent(B_ECO_TXCFNI3Y_MV, C_ECO_ZN44I0AM, "MV");

    public static final BuryingEvent B_SJ8M12GJ_EVENT = new BuryingEvent(B_SJ8M12GJ, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_USDX6HT3_EVENT = new BuryingEvent(B_USDX6HT3, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_P5A25BSD_EVENT = new BuryingEvent(B_P5A25BSD, C_FBPJ4TWR, "MC");

    public static final BuryingEvent B_92UF2E9E_EVENT = new BuryingEvent(B_92UF2E9E, C_FBPJ4TWR, "MC");

    /**
     * This event and the next two take C_N04WEIS4 as their second argument.
     */
    public static final BuryingEvent B_DBDZE5O0_EVENT = new BuryingEvent(B_DBDZE5O0, C_N04WEIS4, "MC");

    public static final BuryingEvent B_03MA5E22_EVENT = new BuryingEvent(B_03MA5E22, C_N04WEIS4, "MC");

    public static final BuryingEvent B_00PARO48_EVENT = new BuryingEvent(B_00PARO48, C_N04WEIS4, "MC");

    public static final BuryingEvent B_57CJVC2I_EVENT = new BuryingEvent(B_57CJVC2I, C_FBPJ4TWR, "MC");

    /**
     * Last b_ event; every b_ string declared above has exactly one matching _EVENT field.
     */
    public static final BuryingEvent B_CZ9UG0BH_EVENT = new BuryingEvent(B_CZ9UG0BH, C_FBPJ4TWR, "MC");
}
