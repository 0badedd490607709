/*
 * Applies one byte transformation chosen by mode, with the constructors passing 1 and an optional
 * next Interceptor to the base class. Mode 0 returns the input, and modes 1 to 3 go through
 * EncodingUtils or CryptoHelper; any other mode uses CryptoHelper.encodeBytes, whose exceptions
 * propagate.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CryptoTransform extends Interceptor {
    public final int mode;

    public CryptoTransform(final int mode) {
        super(1);
        this.mode = mode;
    }

    public CryptoTransform(final Interceptor nextTransform, final int mode) {
        super(1, nextTransform);
        this.mode = mode;
    }

    @Override
    public final byte[] transform(byte[] array) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (this.mode) {
            default: {
                array = CryptoHelper.encodeBytes(array);
                return array;
            }
            case 3: {
                try {
                    array = EncodingUtils.transformBytes(array);
                    return array;
                }
                catch (final Throwable t) {
                    t.printStackTrace();
                    // A failure in mode 3 yields an empty array instead of an exception.
                    array = new byte[0];
                    return array;
                }
            }
            case 0: {
                return array;
            }
            case 2: {
                String encodeToText = null;
                try {
                    encodeToText = CryptoHelper.encodeToText(array);
                }
                catch (final Throwable t2) {
                    t2.printStackTrace();
                }
                // If encodeToText threw, encodeToText is still null when it is handed to
                // stringToBytes.
                array = EncodingUtils.stringToBytes(encodeToText);
                return array;
            }
            case 1: {
                // Appends the marker "||1" to the text form, so "abc" becomes "abc||1".
                return EncodingUtils.stringToBytes(EncodingUtils.bytesToText(array).concat("||1"));
            }
        }
    }
}
