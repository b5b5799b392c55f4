/*
 * Fixed-point helpers that keep a decimal number in a long scaled by 1,000,000, which gives six
 * decimal places, so 1.5 is held as 1500000. Strings are parsed digit by digit with half-up
 * rounding at a chosen number of places. Doubles are either turned into plain decimal strings
 * first or multiplied directly. Longs are divided back into double or float. main prints the
 * string path and the double path for 0 to 7 places.
 */
package com.chen.util;

import java.math.BigDecimal;

/**
 * 存储为long 的dopple float 数
 */
public class LongCalc {
    private static final String TAG ="LongCalc";
    public static final long LONG_POW = 1000000;
    private static final double DOUBLE_POW = 1000000;

    /**
     * Returns the value in hundredths, truncated toward zero: 1.239, stored as 1239000, gives 123.
     */
    public static int longToInt(long v){
        if (v==0)return 0;
        return (int)(v/10000);
    }
    /**
     * Rounds half up to two places. 1.235 plus the offset scales to 1240000, and /10000*10000
     * clears the lower digits, giving 1.24.
     */
    public static float keep2(float v){
        return longToFloat(doubleToLong(v+0.0050001f)/10000*10000);
    }
    public static long doubleStringToLong(double v,int bitCount){
        // toPlainString avoids exponent forms such as 1.0E-7, where the parser would stop at the E
        // and return 1.
        return floatStringToLong(BigDecimal.valueOf(v).toPlainString(),bitCount);
    }
    public static long doubleStringToLong(double v){
        // Rounds half up to two places before scaling, so 2.345 becomes "2.35" and then 2350000.
        return floatStringToLong(BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),6);
    }
    public static long stringToLong(String v){
        if ("0".equals(v)) return 0;
        return floatStringToLong(v,6);
    }
    /**
     * Stops at the first character that is neither a digit nor a dot, and returns 0 when
     * StringTool.isNotEmpty rejects str. The sign is applied after rounding the magnitude, so
     * halves round away from zero. The magnitude must stay below about 9.2e12 for the scaled
     * result to fit in a long.
     */
    public static long floatStringToLong(String str,int power){
        if (StringTool.isNotEmpty(str)){
            boolean minus=false;
            int start=0;
            if (str.charAt(0)=='-'){minus=true;start=1;}
            else if (str.charAt(0)=='+'){start=1;}
            boolean isFloat=false;
            int n=str.length();
            char c;
            long pow=LONG_POW;
            long pos=0;
            for (int i = start; i < n; i++) {
                c = str.charAt(i);
                if (c >= '0' && c <= '9'){
                    // With power 0, the first fractional digit only decides rounding. Otherwise
                    // the power-th fractional digit is kept and the next one rounds. Example:
                    // "1234.55648742" with power 2 keeps 123455, rounds up on the 6 to 123456, and
                    // returns 1234560000 with pow at 10000.
                    if (isFloat && --power<=0){
                        if (power==0){
                            pow/=10;
                            pos = pos*10+ c-'0';
                            if ((i+1)<n){
                                c=str.charAt(i+1);
                                if (c>='5'){
                                    ++pos;
                                }
                            }
                        }else if (c>='5'){
                            ++pos;
                        }
                        break;
                    }
                    pos = pos*10+ c-'0';
                    if (isFloat){//已经读到了小数点
                        pow/=10;
                        // pow reaching 1 means six places are held, so at most six survive
                        // whatever power asks for; the seventh digit only rounds.
                        if (pow==1){
                            if ((i+1)<n){
                                c=str.charAt(i+1);
                                if (c>='5'){
                                    ++pos;
                                }
                            }
                            break;
                        }
                    }
                }else if (c=='.'){
                    isFloat=true;
                }else {
                    break;
                }
            }
            // Scales up the unused places: "12.5" leaves pow at 100000, giving 12500000.
            pos = pos*pow;
            if (minus) pos = -pos;
            return pos;
        }
        return 0;
    }

    public static void main(String[] args) {
        Log.initLog(TAG);
        for (int i = 0; i < 8; i++) {
            Log.d(TAG,"string %d %d",i,floatStringToLong("1234.55648742",i));
            Log.d(TAG,"double %d %d",i,doubleStringToLong(1234.55648742,i));
        }
        Log.closeLog();
    }
    public static long doubleToLong(double v){
        // The small bias, away from zero, keeps values like 0.29, which is stored as 0.28999...,
        // from truncating down to 289999, and -0.29 from truncating up to -289999.
        return ((long)((v+Math.copySign(0.00000040000, v))*DOUBLE_POW));
    }
    public static double longToDouble(long v){
        return v==0?0:v/DOUBLE_POW;
    }
    public static float longToFloat(long v){
        return v==0?0:(float) (v/DOUBLE_POW);
    }
}
