/*
 * Runs the whole input through one doFinal. The Cipher must already be initialized with its mode
 * and key, and padding or block-size errors propagate.
 */
package unnamed;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * 包装一个已初始化的 Cipher，供日志加密链对整段数据做一次加解密。
 */
public final class CipherEngine {
    public final Cipher cipher;

    public CipherEngine(Cipher cipher) {
        this.cipher = cipher;
    }

    public final byte[] process(byte[] input) throws BadPaddingException, IllegalBlockSizeException {
        return cipher.doFinal(input);
    }
}
