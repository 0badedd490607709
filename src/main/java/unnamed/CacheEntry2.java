/*
 * Downloads one offline map package on a worker thread. The data at the request's URL is streamed
 * to offlinemap/<pinyin>.zip under the app's files directory, and the percentage done is set on
 * the request as it goes. The result is written to extras as either the file path or the error
 * text. The started flag skips a run while another is going and is reset in finally, so the same
 * entry can run again later.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 离线地图的一项下载：把城市的数据包下载到应用目录 offlinemap/，随时更新下载进度。
 * 同一地址只有一项，重复提交时已开始的下载不再重来。
 */
public final class CacheEntry2 extends BaseTask {
    public Bundle extras;
    public volatile boolean started;
    public com.amap.api.col._3nl.ay request;
    public Context context;

    @Override
    public void runTask() {
        // Nothing runs without a request and a context. extras must also be set, since both
        // outcomes write to it.
        if (started || request == null || context == null) {
            return;
        }
        started = true;
        request.q.restart();
        HttpURLConnection connection = null;
        File dir = new File(context.getFilesDir(), "offlinemap");
        File target = new File(dir, request.getPinyin() + ".zip");
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // This is -1 when the server sends no length. Then no progress is reported until 100
            // at the end.
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // 4,096,000 of 8,192,000 bytes gives 50. The value is multiplied before
                        // dividing, in long, so large files neither lose precision nor overflow.
                        request.setCompleteCode((int) (done * 100 / total));
                        request.k();
                    }
                }
            }
            request.setCompleteCode(100);
            request.p.a = 0;
            extras.putString("file", target.getAbsolutePath());
        } catch (IOException e) {
            request.p.a = -1;
            // Only IOExceptions are caught here, and a null message is stored as "null". Other
            // exceptions pass on to BaseTask, which prints them after finally has run.
            extras.putString("error", String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            started = false;
            request.J();
        }
    }
}
