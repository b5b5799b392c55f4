/*
 * Encrypts and decrypts byte arrays and strings with AES in CBC mode with PKCS5 padding, using a
 * key built inside the class from four four-character pieces. The string methods convert text with
 * the platform default charset and wrap the byte methods with Base64 encode or decode. Every call
 * gets a new Cipher and rebuilds the key, so there is no shared state between calls. Encrypt and
 * decrypt build the key and IV the same way, which is what lets decrypt reverse encrypt.
 */
package com.sankuai.ng.commonutils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *  AES加密解密工具类，基于AES/CBC/PKCS5Padding算法
 */
public final class AESUtils
{
    private static final String KEY_ALGORITHM = "AES";
    
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";

    public AESUtils() {
        
    }

    /**
     * Null or empty input is returned as is, not encrypted, so decrypt(encrypt("")) still gives
     * "". The bytes come from getBytes() with the default charset, so the decrypting side needs
     * the same charset.
     */
    public static String encrypt(String data) throws Exception
    {
        if (data == null || data.length() == 0)
        {
            return data;
        }
        return Base64.encodeBytes(encrypt(data.getBytes()));
    }

    public static byte[] encrypt(byte[] data) throws Exception
    {
        if (data == null || data.length == 0)
        {
            return data;
        }
        Cipher ci = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
        // The IV length follows the cipher's block size, and decrypt builds it the same way, so
        // both directions agree on it without storing it in the output.
        byte[] iv = new byte[ci.getBlockSize()];
        IvParameterSpec ivParams = new IvParameterSpec(iv);
        ci.init(Cipher.ENCRYPT_MODE, initKey(), ivParams);
        // Because of PKCS5 padding, the output is always a whole number of blocks, even when the
        // input already fills whole blocks.
        return ci.doFinal(data);
    }

    public static String decrypt(String data) throws Exception
    {
        if (data == null || data.length() == 0)
        {
            return data;
        }
        // A bad Base64 string, a wrong key, or bad padding makes this method throw; it does not
        // return partial text.
        byte[] bytes = decrypt(Base64.decode(data));
        return new String(bytes);
    }

    public static byte[] decrypt(byte[] data) throws Exception
    {
        if (data == null || data.length == 0)
        {
            return data;
        }
        Cipher ci = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
        byte[] iv = new byte[ci.getBlockSize()];
        IvParameterSpec ivParams = new IvParameterSpec(iv);
        ci.init(Cipher.DECRYPT_MODE, initKey(), ivParams);
        return ci.doFinal(data);
    }

    /**
     * Builds the 16-character key from four 4-char pieces placed in the order fourth, third,
     * second, first, then turns it into bytes with the platform default charset.
     */
    private static Key initKey()
    {
        char[] first = firstKey();
        char[] second = secondKey();
        char[] third = thirdKey();
        char[] fourth =fourthKey();

        // 按段拼接生成16位keyChar
        char[] keyChar = new char[first.length + second.length + third.length + fourth.length];
        // Block i fills positions i*4 to i*4+3. Block 0 comes from fourth, block 1 from third,
        // block 2 from second (the i % 2 == 0 case), and block 3 from first, so all 16 slots are
        // filled.
        for (int i  = 0; i < 4; ++i) {
            for (int j = 0; j < 4; ++j) {
                if (i == 0) {
                    keyChar[i * 4 + j] = fourth[j];
                } else if (i % 2 == 0) {
                    keyChar[i * 4 + j] = second[j];
                } else if (i == 1) {
                    keyChar[i * 4 + j] = third[j];
                } else if (i == 3){
                    keyChar[i * 4 + j] = first[j];
                }
            }
        }
        return toKey(new String(keyChar).getBytes());
    }

    /**
     *  按ASCII码递增生成第一段的4个char
     */
     private static char[] firstKey()
     {
         char[] first = new char[4];
         for (int i = 0; i < first.length; i++) {
             first[i] = (char) (65+ i);
         }
         return first;
     }

    /**
     *  对字符数组按ASCII码冒泡排序，生成第二段的char[]
     */
     private static char[] secondKey()
     {
         // Bubble sort in ascending order, done in place. With four elements it runs at most three
         // passes.
         char[] second={'X','X','X','X'};

         for (int i = 0; i < second.length - 1; i++) {
             for(int j = 0; j < second.length - i - 1; ++j) {
                 if(second[j] > second[j+1]) {
                     char temp = second[j];
                     second[j] = second[j + 1];
                     second[j + 1] = temp;
                 }
             }
         }
         return second;
     }

    /**
     * 按奇偶位交替填充，生成第三段的char[]
     */
     private static char[] thirdKey()
     {
         // Even indexes 0 and 2 get one value and odd indexes 1 and 3 get the other.
         char[] third = new char[4];
         for (int i = 0; i < third.length; i++) {
             if (i % 2 == 0) third[i] = 66;
             else third[i] = 70;
         }
         return third;
     }

    /**
     * 取区间内的奇数ASCII码，生成第四段的char[]
     */
     private static char[] fourthKey()
     {
         char[] fourth = new char[4];
         // The range from 102 to 109 holds eight values, four of them odd, so exactly four slots
         // fill and j never goes past 3.
         for (int i = 102, j = 0; i < 110; i++) {
             if (i % 2 == 1) {
                 fourth[j++] = (char)i;
             }
         }
         return fourth;
     }

    
    /**
     * SecretKeySpec takes any non-empty byte array, but Cipher.init rejects lengths that AES does
     * not accept.
     */
    private static Key toKey(byte[] key) {
        return new SecretKeySpec(key, KEY_ALGORITHM);
    }

}
