/*
 * Static helpers around Android Base64 and a SHA-256 MessageDigest; each catches its own
 * exceptions and returns a fallback value instead of throwing.
 */
package com.lg.apps.lglaundry.zh.dm;

import android.util.Base64;

import com.lg.apps.lglaundry.zh.DebugLog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Encrypt {

	public Md5Encrypt() {
		
	}
	public static String base64Encoding(byte[] DHCse_base64){
	
    	String DHCse_base64String = "";

		if(DHCse_base64 != null){
			
			try{
				// Base64.DEFAULT adds line breaks to the output; null input returns an empty
				// string.
				DHCse_base64String = Base64.encodeToString(DHCse_base64, Base64.DEFAULT );
			}catch(Exception ex){
				ex.printStackTrace();
			}
			
		}
		
		return DHCse_base64String;
    }
    
    public static String base64Decoding(String strBase64){
    	
    	// Stays empty on null input or a decode failure, so the method then returns an empty
    	// string.
    	byte[] result = new byte[0];
    
		if(strBase64 != null){
			
			try{
			result = Base64.decode(strBase64, Base64.DEFAULT );
			}catch(Exception ex){
				ex.printStackTrace();
				DebugLog.e("Md5Encrypt", "base64Decoding() : param is null");
			}

		
	    }
		
	    DebugLog.e("Md5Encrypt", "base64Decoding() : param is"+new String(result));
	    
	    // Bytes become text with the platform default charset.
	    return new String(result);
    }
    public static String getMD5Hash(String text)
    {
        String result = null;
        MessageDigest messageDigest = null;
        final String hashType = "SHA-256";
        try
        {
        
            messageDigest = MessageDigest.getInstance(hashType);
            // Only NoSuchAlgorithmException is caught, so a null text throws NullPointerException
            // to the caller.
            messageDigest.update(text.getBytes());
            // Signum 1 keeps the value positive; hex has no leading zeros, so the string can be
            // shorter than 64 characters.
            result = new BigInteger(1, messageDigest.digest()).toString(16);
            
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
   
        return result;   
    }
    /**
     * Returns the raw 32-byte SHA-256 digest of src, or null if anything throws, including a null
     * src.
     */
    public static byte[] md5Encrypt(String src) {
		
		byte[] md5Str = null;

		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");

			md.update(src.getBytes());
			md5Str = md.digest();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return md5Str;
    }
}
