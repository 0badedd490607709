/*
 * Exposes an int index and a long position for callers to read.
 */
package unnamed;

/**
 * 提供当前位置与序号。
 */
public interface PositionSource {
    int getIndex();

    long getPosition();
}
