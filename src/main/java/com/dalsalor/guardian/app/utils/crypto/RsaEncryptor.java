/*
 * Encrypts a string with an RSA public key given as Base64 text and returns the ciphertext as
 * Base64, or null on any failure.
 */
package com.dalsalor.guardian.app.utils.crypto;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密
 *
 */
public class RsaEncryptor
{
    private static String keyMarker = "-----Rsa-----";
    
    /**
     * 加密
     *
     * @param content 要加密的字符串
     * @param keyContent Base64编码的公钥
     * @return 加密后的字符串
     */
    public static String encrypt(String content, String keyContent)
    {
        String encryptContent = null;
        try
        {
            // 加载公钥
            PublicKey publicKey = loadPublicKey("RSA", keyContent);
            // PKCS#1 padding in a single doFinal limits the UTF-8 input to the key size in bytes
            // minus 11; longer input throws and yields null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            
            // 加密
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte dataBytes[] = content.getBytes("UTF-8");
            byte[] encrypt = cipher.doFinal(dataBytes);

            encryptContent = new String(Base64Codec.encode(encrypt));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        return encryptContent;
    }
    
    /**
     * 从Base64编码的字符串加载公钥
     *
     * @param algorithm RSA或DSA
     * @param keyContent Base64编码的公钥
     * @return 公钥
     */
    private static PublicKey loadPublicKey(String algorithm, String keyContent)
        throws NoSuchAlgorithmException, Exception
    {
        // keyContent must be Base64 of an X.509 SubjectPublicKeyInfo; a malformed string decodes
        // to null and the key build fails.
        byte[] keyBytes = Base64Codec.decode(keyContent);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(keySpec);
    }
    
}
