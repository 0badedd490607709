package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * 代替附近地点照片的图片主机：按请求路径生成一张 PNG 占位图（颜色由路径决定，同一路径同一颜色，下方一条浅色带）。
 */
final class PlaceImages {
    static final int WIDTH = 160;
    static final int HEIGHT = 120;

    private PlaceImages() {
    }

    static byte[] png(String path) throws IOException {
        int hash = path.hashCode();
        // 取中等亮度的颜色，便于和白色文字、浅色背景区分
        int r = 60 + (hash & 0x7F);
        int g = 60 + ((hash >> 8) & 0x7F);
        int b = 60 + ((hash >> 16) & 0x7F);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream pixels = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < HEIGHT; y++) {
                pixels.write(0);
                boolean band = y >= HEIGHT * 3 / 4;
                for (int x = 0; x < WIDTH; x++) {
                    pixels.write(band ? (r + 255) / 2 : r);
                    pixels.write(band ? (g + 255) / 2 : g);
                    pixels.write(band ? (b + 255) / 2 : b);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream head = new DataOutputStream(header);
        head.writeInt(WIDTH);
        head.writeInt(HEIGHT);
        head.write(new byte[]{8, 2, 0, 0, 0});
        chunk(data, "IHDR", header.toByteArray());
        chunk(data, "IDAT", raw.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
