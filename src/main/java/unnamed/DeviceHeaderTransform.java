/*
 * Transforms outgoing byte payloads in one of three ways, chosen by the fixed mode. Mode 0
 * collects written bytes in a buffer, and transform hands them back. Mode 1 passes the input
 * through a CipherEngine. Any other mode prefixes the input with a header of device and app
 * strings, each written through StringTable.writeString and ended by a zero byte. The untyped data
 * field must hold the object that the mode expects.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class DeviceHeaderTransform extends Interceptor {
    public final int mode;

    /**
     * Holds a ByteArrayOutputStream in mode 0, a CipherEngine in mode 1 and a Context otherwise;
     * the constructor does not set it, so the caller must assign the matching object before write
     * or transform runs.
     */
    public Object data;

    public @Override
    void write(byte[] data) {
        // In mode 0 the bytes are kept locally instead of being passed on; every other mode defers
        // to Interceptor.write.
        switch (mode) {
            case 0: {
                try {
                    ((ByteArrayOutputStream) this.data).write(data);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return;
            default:
                super.write(data);
        }
    }

    public final @Override
    byte[] transform(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (mode) {
            case 0: {
                // Mode 0 ignores input and returns everything written since the last call, then
                // swaps in a fresh buffer so the next batch starts empty.
                final byte[] result = ((ByteArrayOutputStream) data).toByteArray();
                try {
                    ((ByteArrayOutputStream) data).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                data = new ByteArrayOutputStream();
                return result;
            }
            case 1:
                return ((CipherEngine) data).process(input);
            default: {
                // Prepends a device description header to the payload
                final Context context = (Context) data;
                final ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] header = new byte[0];

                try {
                    StringTable.writeString(output, "1.2.13.6");
                    StringTable.writeString(output, "Android");

                    StringTable.writeString(output, "");
                    StringTable.writeString(output, "");

                    StringTable.writeString(output, DeviceInfo.getDeviceId(context));

                    StringTable.writeString(output, Build.MANUFACTURER);
                    StringTable.writeString(output, Build.MODEL);
                    StringTable.writeString(output, Build.DEVICE);

                    StringTable.writeString(output, "");

                    StringTable.writeString(output, AppInfo.getAppVersion(context));
                    StringTable.writeString(output, AppInfo.getSdkVersion(context));
                    StringTable.writeString(output, AppInfo.getBuildVersion(context));

                    // A single zero byte terminates the header after the string fields.
                    output.write(new byte[]{0x00});
                    // header is assigned only after every field has been written, so a failure
                    // part-way leaves it empty and the input passes through without a prefix.
                    header = output.toByteArray();
                } catch (Throwable e) {
                    ErrorLogger2.logError("sm", "gh", e);
                } finally {
                    try {
                        output.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                // For example, a 40-byte header and a 100-byte input give a 140-byte result with
                // the header first.
                final byte[] data = new byte[header.length + input.length];

                System.arraycopy(header, 0, data, 0, header.length);
                System.arraycopy(input, 0, data, header.length, input.length);

                return data;
            }
        }
    }

    public DeviceHeaderTransform(Interceptor interceptor, int mode) {
        // The 2 and the wrapped interceptor go to the Interceptor constructor; mode cannot change
        // afterwards.
        super(2, interceptor);

        this.mode = mode;
    }
}
