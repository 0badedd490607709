package com.autonavi.ae.svg;

import android.content.res.AssetManager;
import android.graphics.Picture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code SVG}，只含本项目代码调用的成员。
 * 不是渲染器：只读出根元素的宽高，渲染成同样大小的空白 Picture。
 */
public class SVG {
    private static final Pattern WIDTH = Pattern.compile("<svg[^>]*?\\swidth=\"([0-9.]+)");
    private static final Pattern HEIGHT = Pattern.compile("<svg[^>]*?\\sheight=\"([0-9.]+)");

    private final int width;
    private final int height;

    private SVG(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** 读 assets 中的 SVG 文件；文件不存在时抛出 IOException。 */
    public static SVG getFromAsset(AssetManager assets, String path) throws IOException {
        InputStream in = assets.open(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            String text = out.toString("UTF-8");
            return new SVG(size(WIDTH, text), size(HEIGHT, text));
        } finally {
            in.close();
        }
    }

    private static int size(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? Math.max(1, Math.round(Float.parseFloat(m.group(1)))) : 1;
    }

    /** 宽高与文件相同的空白 Picture；renderOptions 不用。 */
    public Picture renderToPicture(Object renderOptions) {
        Picture picture = new Picture();
        picture.beginRecording(width, height);
        picture.endRecording();
        return picture;
    }
}
