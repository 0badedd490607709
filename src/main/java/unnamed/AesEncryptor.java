/*
 * Encrypts a non-empty string with a javax.crypto Cipher set up from the charset, transformation
 * and algorithm fields, which must be set before encrypt is called. The plain text is first padded
 * with spaces to a multiple of 16 bytes.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptor {
    public String charset;
    public String transformation;
    public String algorithm;

    public byte[] encrypt(String plainText, String key, String iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Null or empty text is handed to ThrowHelper; the null return is reached only if that
        // call returns.
        if (plainText == null || plainText.length() == 0) {
            ThrowHelper.throwGenericException("Empty string");
            return null;
        }
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(this.charset));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), this.algorithm);
            Cipher cipher = Cipher.getInstance(this.transformation);
            // Mode 1 is Cipher.ENCRYPT_MODE. The IV is encoded with the charset field, but the key
            // bytes and the text use the platform default charset.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            // Always adds at least one space: 5 bytes gets 11 spaces to reach 16, and 16 bytes
            // gets 16 more to reach 32.
            int length = 16 - (plainText.getBytes().length % 16);
            for (int i = 0; i < length; i++) {
                plainText = plainText.concat(" ");
            }
            return cipher.doFinal(plainText.getBytes());
        } catch (NoSuchAlgorithmException e) {
            OAuthLogger.info("oauth_", e.toString());
            return null;
        }
    }

    public AesEncryptor() {
    }

    public AesEncryptor(AesEncryptor aesEncryptor, boolean flag) {
        this.charset = aesEncryptor.charset;
        this.transformation = aesEncryptor.transformation;
        this.algorithm = aesEncryptor.algorithm;
    }
}
