/*
 * Mutable holder for one pitch, roll and azimuth reading.
 */
package unnamed;

/**
 * 方向传感器的最近读数（度）。
 */
public final class OrientationData {
    public double pitch;
    public double roll;
    public double azimuth;
}
