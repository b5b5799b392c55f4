/*
 * Wraps javax.crypto ciphers for symmetric and RSA encryption, plus helpers that make keys. An
 * instance holds one encrypting and one decrypting Cipher, each initialised once in a constructor.
 * The byte methods lock on the cipher, because a Cipher is not thread-safe, and turn caught
 * failures into null. The String methods add UTF-8 and BASE64 and fall back to the input text.
 * Static helpers generate RSA and AES key material, rebuild RSA keys from raw numbers, and run
 * one-shot encode and decode with a fresh Cipher. main runs round-trip tests through the Log
 * facility.
 */
package com.chen.util;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 该类是加密类，可用来加密和解密数据
 *
 *
 */
public class Crypt{
    public static final String METHOD_AES = "AES/ECB/PKCS5Padding";
    public static final String METHOD_RSA = "RSA/ECB/PKCS1Padding";
    /**
     * Either field may stay null if its key was not given or initialisation failed; the methods
     * then return null.
     */
    private Cipher enc,dec;
    private static String TAG = "Crypt";
    /**
     * Shared SecureRandom used for key material and to seed the RSA generator.
     */
    private static final Random random = new SecureRandom();

    /***
     * 构造方法
     * @param key
     *            密钥
     */
    public Crypt(byte[] key){
        this(key,METHOD_AES);
    }

    /***
     * 构造方法
     * @param key
     *            密钥
     */
    public Crypt(byte[] key,String method){
        // The key is always wrapped as an AES key, whatever the method names; its length must suit
        // AES or init throws, which is only logged.
        Key secureKey = new SecretKeySpec(key, "AES");
        try {
            // 得到加密、解密器
            enc = Cipher.getInstance(method);
            dec = Cipher.getInstance(method);
            // 设置密钥
            dec.init(Cipher.DECRYPT_MODE, secureKey);
            enc.init(Cipher.ENCRYPT_MODE, secureKey);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /***
     * 构造方法
     * @param encKey
     *            加密密钥
     * @param decKey
     *            解密密钥
     */
    public Crypt(Key encKey,Key decKey,String method){
        // Each direction is set up only when its key is non-null, so an encrypt-only or
        // decrypt-only instance is possible.
        try {
            if(encKey != null) {
                // 得到加密器
                enc = Cipher.getInstance(method);
                // 设置密钥
                enc.init(Cipher.ENCRYPT_MODE, encKey);
            }
            if(decKey != null){
                // 得到解密器
                dec = Cipher.getInstance(method);
                // 设置密钥
                dec.init(Cipher.DECRYPT_MODE, decKey);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /***
     * 加密数据
     * @param plainBuf
     *            要加密的数据
     * @return 加密后的数据
     */
    public byte[] encrypt(byte[] plainBuf) {
        try {
            // doFinal resets the cipher to its initialised state, so the same object serves the
            // next call; the lock keeps two threads from using it at once.
            synchronized (enc) {
                return enc.doFinal(plainBuf);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /***
     * 加密数据
     * @param plainBuf
     *            要加密的数据
     * @param offset
     *            offset
     * @param len
     *            len
     * @return 加密后的数据
     */
    public byte[] encrypt(byte[] plainBuf, int offset, int len) {
        try {
            synchronized (enc) {
                return enc.doFinal(plainBuf, offset, len);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /***
     * 解密数据
     * @param encryptedData
     *            要解密的数据
     * @return 解密后的数据
     */
    public byte[] decrypt(byte[] encryptedData) {
        // Unlike encrypt, failures such as bad padding or a wrong key return null without logging.
        try {
            synchronized (dec) {
                return dec.doFinal(encryptedData);
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /***
     * 解密数据
     * @param encryptedData
     *            要解密的数据
     * @param offset
     *            offset
     * @param len
     *            len
     * @return 解密后的数据
     */
    public byte[] decrypt(byte[] encryptedData, int offset, int len) {
        try {
            synchronized (dec) {
                return dec.doFinal(encryptedData, offset, len);
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /***
     * 解密数据
     * @param encryptedData
     *            要解密的数据
     * @return 解密后的数据
     */
    public String decrypt(String encryptedData) {
        // Returns the input unchanged when it is null or when BASE64 decoding or decryption yields
        // null; otherwise the result is decoded as UTF-8.
        String decrypted = encryptedData;
        if (encryptedData != null) {
            byte[] buf = BASE64.decode(encryptedData);
            if (buf != null) {
                buf = decrypt(buf);
                if (buf != null) {
                    try {
                        decrypted = new String(buf, "UTF-8");
                    } catch (Throwable e) {
                    }
                }
            }
        }
        return decrypted;
    }

    /***
     * 加密数据
     * @param data
     *            要加密的数据
     * @return 加密后的数据（BASE64）
     */
    public String encrypt(String data) {
        // Text is encrypted as UTF-8 bytes and returned as BASE64; any Throwable along the way
        // leaves the original text as the result.
        String encoded = data;
        if (data != null) {
            try {
                encoded = BASE64.encode(encrypt(data.getBytes("UTF-8")));
            } catch (Throwable e) {
            }
        }
        return encoded;
    }

    /**
     * Each byte becomes a space and two lowercase hex digits, followed by the count: {0x0A, 0xFF}
     * gives " 0a ff  len=2".
     */
    private static String toHex(byte[] data){
        StringBuilder sb = new StringBuilder(data.length*2+8);
        for(byte one:data){
            String tmp = Integer.toHexString(one & 0xff);
            sb.append(" ");
            if(tmp.length() < 2){
                sb.append('0');
            }
            sb.append(tmp);
        }
        sb.append("  len=").append(data.length);
        return sb.toString();
    }

    /**
     * Same layout from index start on; the count is data.length - start, so start 1 on a 3-byte
     * array reports len=2.
     */
    public static String toHex(byte[] data,int start){
        StringBuilder sb = new StringBuilder(data.length*2+8);
        for(int i=start,len=data.length;i<len;++i){
            String tmp = Integer.toHexString(data[i] & 0xff);
            sb.append(" ");
            if(tmp.length() < 2){
                sb.append('0');
            }
            sb.append(tmp);
        }
        sb.append("  len=").append(data.length-start);
        return sb.toString();
    }

    /**
     * Encrypts with the offset overload, logs hex and time, then decrypts with the whole-array
     * overload; both times are measured from before encryption, so the second is cumulative.
     */
    private static void test(Crypt crypt,String test){
        byte[] bytes = test.getBytes();
        Log.i(TAG, "加密前："+test+" len="+bytes.length);
        long time = System.currentTimeMillis();
        byte[] encodeB1 = crypt.encrypt(bytes, 0, bytes.length);
        Log.i(TAG, "加密数据："+toHex(encodeB1)+" len="+encodeB1.length+"  time="+(System.currentTimeMillis()-time));
        bytes = crypt.decrypt(encodeB1);
        if(bytes != null){
            Log.i(TAG, "解密后："+(new String(bytes))+" len="+bytes.length+"  time="+(System.currentTimeMillis()-time));
        }else{
            Log.i(TAG, "解密失败");
        }
    }

    private static void test2(Crypt crypt,String test){
        byte[] bytes = test.getBytes();
        Log.i(TAG, "加密前："+test+" len="+bytes.length);
        long time = System.currentTimeMillis();
        byte[] encodeB1 = crypt.encrypt(bytes, 0, bytes.length);
        Log.i(TAG, "加密数据："+toHex(encodeB1)+" len="+encodeB1.length+"  time="+(System.currentTimeMillis()-time));
        bytes = crypt.decrypt(encodeB1);
        if(bytes != null){
            Log.i(TAG, "解密后："+(new String(bytes))+" len="+bytes.length+"  time="+(System.currentTimeMillis()-time));
        }else{
            Log.i(TAG, "解密失败");
        }
    }

    /**
     * A fresh SecureRandom is seeded with two longs from the shared one and then drives a 2048-bit
     * RSA generator; any failure is logged and null returned.
     */
    public static KeyPair genRsaKey(){
        try {
            // 创建KeyPairGenerator实例
            KeyPairGenerator kf = KeyPairGenerator.getInstance("RSA");
            SecureRandom random = new SecureRandom();
            AccessOut buf = new AccessOut(16);
            buf.writeLong(Crypt.random.nextLong());
            buf.writeLong(Crypt.random.nextLong());
            random.setSeed(buf.getBuf());
            buf.close();
            // 初始化KeyPairGenerator密钥长度，初始化后这个生成器就只能生成这种长度的密钥了
            kf.initialize(2048,random);
            // 生成KeyPair
            return kf.generateKeyPair();
        } catch (Exception e) {
            Log.e(TAG,e);
            return null;
        }
    }

    /**
     * The key material is two random longs from the shared SecureRandom, written to a pooled
     * AccessOut that the finally closes through IOTool.safeClose even on failure.
     */
    public static byte[] genAesKey(){
        AccessOut buf = AccessOut.getFromPool();
        try{
            buf.writeLong(Crypt.random.nextLong());
            buf.writeLong(Crypt.random.nextLong());
            return buf.toByteArray();
        }catch (Throwable e){
            Log.e(TAG,e);
        }finally {
            IOTool.safeClose(buf);
        }
        return null;
    }

    public static PublicKey getPublicKey(byte[] cm){
        // BigInteger reads the bytes as signed two's complement, so a modulus whose top bit is set
        // needs a leading zero byte to stay positive; the public exponent is fixed at 65537.
        BigInteger bm = new BigInteger(cm);
        BigInteger be = new BigInteger("65537");
        RSAPublicKeySpec pubKeySpec0 = new RSAPublicKeySpec(bm, be);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pub = keyFactory.generatePublic(pubKeySpec0);
            return pub;
        } catch (Exception e) {
            Log.e(TAG,e);
        }
        return null;
    }

    /**
     * cm is the modulus and ce the private exponent, both read as signed big-endian numbers;
     * unlike getPublicKey, failures return null without logging.
     */
    public static PrivateKey getPrivateKey(byte[] cm,byte[] ce){
        BigInteger bm = new BigInteger(cm);
        BigInteger be = new BigInteger(ce);
        RSAPrivateKeySpec priKeySpec0 = new RSAPrivateKeySpec(bm, be);
        try{
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyFactory.generatePrivate(priKeySpec0);
            return priKey;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds a new Cipher per call, so nothing is shared between threads; exceptions reach the
     * caller.
     */
    public static byte[] encode(String type,Key key,byte[] data) throws Exception{
        Cipher cipher = Cipher.getInstance(type);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static byte[] decode(String type,Key key,byte[] data) throws Exception{
        Cipher cipher = Cipher.getInstance(type);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static void main(String[] args){
        Log.initLog("...加密测试");
        byte[] key1=("密码1234567891").getBytes();
        // Passing plain "AES" leaves the mode and padding to the provider's defaults.
        Crypt crypt = new Crypt(key1,"AES");
        test(crypt,"11111111888888889999999933333333");
        test2(crypt,"密码12345678912345");

        long currentTime = System.currentTimeMillis();
        KeyPair pair = genRsaKey();
        Log.i(TAG,"genkeyTime="+(System.currentTimeMillis()-currentTime));
        // A generation failure is logged and then aborts the test with an exception.
        if(pair == null){
            Log.e(TAG,"main pair is null!");
            throw new NullPointerException("main pair is null!");
        }
        PublicKey publicKey = pair.getPublic();
        PrivateKey privateKey = pair.getPrivate();

        byte[] pk = privateKey.getEncoded();
        // Copies two byte ranges out of the encoded private key, taking one extra byte when a
        // range starts with zero, and rebuilds both keys from them.
        int pos = 37,lenm = (pk[pos] == 0) ? 257 : 256;
        int pos2 = 303,lene = (pk[pos2] == 0) ? 257 : 256;
        byte[] cm = new byte[lenm];
        byte[] ce = new byte[lene];
        System.arraycopy(pk, pos, cm, 0, lenm);
        pos = pos2;
        System.arraycopy(pk, pos, ce, 0, lene);
        Log.i(TAG, "cm=" + Crypt.toHex(cm));
        Log.i(TAG, "ce=" + Crypt.toHex(ce));
        PublicKey publicKey2 = null;
        PrivateKey privateKey2 = null;

        try{
            publicKey2 = Crypt.getPublicKey(cm);
            privateKey2 =Crypt.getPrivateKey(cm,ce);
        }catch(Exception e){
            Log.e(TAG,e);
        }

        Log.i(TAG,"format="+privateKey.getFormat());
        // Each pairing mixes generated and rebuilt keys, so a successful round trip shows that the
        // rebuilt keys match the generated ones.
        crypt = new Crypt(publicKey2,privateKey,"RSA");
        try{
            test(crypt,"密码12345678912345-----1");
            test(crypt,"密码12345678912345-----2");
        }catch (Exception e){
            Log.e(TAG,e);
        }
        crypt = new Crypt(publicKey,privateKey2,"RSA");
        try{
            test(crypt,"密码12345678912345----3");
            test(crypt,"密码12345678912345----4");
        }catch (Exception e){
            Log.e(TAG,e);
        }
        crypt = new Crypt(publicKey2,privateKey2,"RSA");
        try{
            test(crypt,"密码12345678912345----5");
            test(crypt,"密码12345678912345----6");
        }catch (Exception e){
            Log.e(TAG,e);
        }
        Log.closeLog();
    }
}
