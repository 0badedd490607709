package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Callback;
import okhttp3.Response;

public final class AsyncCall implements Runnable {
    public final RealCall call;
    public final Callback responseCallback;
    public volatile AtomicInteger executeCount;

    public AsyncCall(RealCall realCall, Callback callback) {
        this.call = realCall;
        this.responseCallback = callback;
        this.executeCount = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String str = "OkHttp ";
        String threadName = str + this.call.b.url().redact();
        RealCall realCall = this.call;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        // The worker thread carries the redacted URL in its name while the call runs. The outer
        // finally restores the old name.
        currentThread.setName(threadName);
        try {
            realCall.f.enter();
            boolean signalledCallback = false;
            try {
                Response response = realCall.f();
                // Set before onResponse, so an IOException thrown by the callback is logged
                // instead of producing a second onFailure.
                signalledCallback = true;
                this.responseCallback.onResponse(realCall, response);
            } catch (IOException e) {
                if (signalledCallback) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Callback failure for ");
                    stringBuilder.append(RealCall.b(realCall));
                    Logger.log(stringBuilder.toString(), 4, e);
                } else {
                    this.responseCallback.onFailure(realCall, e);
                }
            } catch (Throwable th) {
                realCall.cancel();
                if (!signalledCallback) {
                    IOException iOException = new IOException("canceled due to " + th);
                    LogUtil.addSuppressed(iOException, th);
                    this.responseCallback.onFailure(realCall, iOException);
                }
                throw th;
            } finally {
                // The dispatcher is told the call finished on every path.
                realCall.a.dispatcher().finished$okhttp(this);
            }
        } finally {
            currentThread.setName(name);
        }
    }
}
