/*
 * Runs an OkHttp RealCall on a worker thread and reports the result to its Callback. While the
 * call runs, the thread is named after the redacted request URL, and the original name is restored
 * afterwards. The call's timeout is entered before the interceptor chain executes. On every path
 * the dispatcher is then told that the matching running async entry has finished.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.platform.Platform;
import java.util.Collection;
import okhttp3.Dispatcher;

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
        String threadName = str + this.call.getOriginalRequest().url().redact();
        RealCall realCall = this.call;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(threadName);
        try {
            realCall.timeout().enter();
            boolean signalledCallback = false;
            try {
                Response response = realCall.getResponseWithInterceptorChain$okhttp();
                // Set before onResponse, so an IOException thrown by the callback itself is only
                // logged and does not become a second report; the callback hears onResponse or
                // onFailure, not both.
                signalledCallback = true;
                this.responseCallback.onResponse(realCall, response);
            } catch (IOException e) {
                if (signalledCallback) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Callback failure for ");
                    stringBuilder.append((realCall.isCanceled() ? "canceled " : "") + (realCall.getForWebSocket() ? "web socket" : "call") + " to " + realCall.redactedUrl$okhttp());
                    Platform.get().log(stringBuilder.toString(), 4, e);
                } else {
                    this.responseCallback.onFailure(realCall, e);
                }
            } catch (Throwable th) {
                // Any other throwable cancels the call. If no callback has been signalled yet, it
                // is reported as an IOException with the cause suppressed; then it is rethrown.
                realCall.cancel();
                if (!signalledCallback) {
                    IOException iOException = new IOException("canceled due to " + th);
                    iOException.addSuppressed(th);
                    this.responseCallback.onFailure(realCall, iOException);
                }
                throw th;
            } finally {
                // The dispatcher is told the call finished on every path.
                // The dispatcher only knows its own AsyncCall entries, so the one running for this
                // RealCall is looked up and reported finished.
                Dispatcher dispatcher = realCall.getClient().dispatcher();
                Object[] runningCalls;
                // The running list is copied under the dispatcher's lock and searched outside it.
                // If no entry wraps this RealCall, nothing is reported.
                synchronized (dispatcher) {
                    runningCalls = ((Collection) MemberAccess.get(dispatcher, Dispatcher.class, "runningAsyncCalls")).toArray();
                }
                for (Object running : runningCalls) {
                    if (((RealCall.AsyncCall) running).getCall() == realCall) {
                        dispatcher.finished$okhttp((RealCall.AsyncCall) running);
                        break;
                    }
                }
            }
        } finally {
            // Placed in the outer finally, so the thread gets its name back even when the call or
            // the callback threw.
            currentThread.setName(name);
        }
    }
}
