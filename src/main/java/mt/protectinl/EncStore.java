/*
 * Reads one value kept Base64-encoded and AES-encrypted in the "mtguard" preferences file and
 * returns it as UTF-8 text, using a key and IV supplied on each call.
 */
package mt.protectinl;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;

import mt.protect.MTProtectSkip;

@MTProtectSkip
public class EncStore extends BaseFileStore{

    private String LOCAL_DFP = "localDfp";
    private String LOCAL_DFP_TIME = "localDfpTime";
    private String LOCAL_DFP_BATTERY = "lastB";

    public EncStore(Context context) {
        super(context, "mtguard");
    }

    /**
     * Returns null when nothing is stored, or when decryption fails or yields no bytes. Returns an
     * empty string when an exception escapes, such as malformed Base64 or a null key or iv.
     */
    public synchronized String getDfp(String key, String iv) {
        if (mContext == null)
            return null;
        try{
            String localDfpEnc = readString(LOCAL_DFP);
            if (localDfpEnc == null)
                return null;
            // key and iv become bytes in the platform default charset, so those byte lengths must
            // be 16, 24 or 32 for the key and 16 for the iv.
            byte[] localDfpBytes = Algorithm.decrypt(Base64.decode(localDfpEnc, Base64.DEFAULT), key.getBytes(), iv.getBytes());
            if (localDfpBytes == null || localDfpBytes.length == 0)
                return null;
            return new String(localDfpBytes, Charset.forName("UTF-8"));
        } catch (Exception e){
            return "";
        }
    }



}
