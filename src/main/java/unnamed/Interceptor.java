/*
 * Base of a singly linked chain of byte handlers. Each link has a kind and an optional next link.
 * By default write passes data on unchanged, and transform is the step each subclass defines.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 日志上传数据的字节处理链的基类：每一环变换字节，写入的数据默认交给下一环。
 */
public abstract class Interceptor {
    public final int kind;
    /**
     * Mutable, so links can be attached after construction; null marks the end of the chain.
     */
    public Interceptor next;

    public Interceptor(int kind) {
        this.kind = kind;
    }

    public Interceptor(int kind, Interceptor next) {
        this.kind = kind;
        this.next = next;
    }

    /**
     * 写入数据：本环不缓存时交给下一环，没有下一环则丢弃。
     */
    public void write(byte[] data) {
        // At the tail of the chain the data is dropped silently.
        if (next != null) {
            next.write(data);
        }
    }

    /**
     * 本环的字节变换。
     */
    public abstract byte[] transform(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
