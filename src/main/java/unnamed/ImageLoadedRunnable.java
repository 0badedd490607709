/*
 * Applies a downloaded bitmap to an ImageView on the main thread and toggles a fallback view. The
 * switch has only a default branch, so every kind value behaves the same.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片下载完成后在主线程更新视图；kind 2 为附近地点图片：有图显示图片，否则显示类别图标。
 */
public final class ImageLoadedRunnable implements Runnable {
    public final ImageView view;
    public final String url;
    public final Bitmap bitmap;
    public final ImageView fallback;
    public final int kind;

    public ImageLoadedRunnable(ImageView view, String url, Bitmap bitmap, ImageView fallback, int kind) {
        this.view = view;
        this.url = url;
        this.bitmap = bitmap;
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // 视图已绑定到其他地址时丢弃这次结果
                if (!url.equals(view.getTag())) {
                    return;
                }
                // With a bitmap the image shows and the fallback hides; with null the image hides
                // and the fallback shows.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                    view.setVisibility(View.VISIBLE);
                    fallback.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.GONE);
                    fallback.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
