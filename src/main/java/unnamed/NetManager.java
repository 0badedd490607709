/*
 * Holds a lazily created process-wide NetManager and sends network requests synchronously. execute
 * validates the request, stamps the retry count and timeout onto it, and hands it to a new
 * RequestDispatcher. Any unexpected failure is turned into an SdkException.
 */
package unnamed;

import android.os.Looper;

public final class NetManager extends ActivityUtils {

    public static NetManager instance;

    public static NetManager getInstance() {
        // Locking on the class keeps concurrent first callers from creating two instances.
        synchronized (NetManager.class) {
            try {
                if (instance == null) {
                    NetManager networkManager = new NetManager();
                    try {
                        // Threads without a Looper get a NetHandler built on the main looper;
                        // other threads use the other constructor.
                        if (Looper.myLooper() == null) {
                            new NetHandler(Looper.getMainLooper(), 0);
                        } else {
                            new NetHandler(0);
                        }
                    } catch (Throwable throwable) {
                        ErrorLogger2.logError("NetManger", "NetManger1", throwable);
                        throwable.printStackTrace();
                    }
                    // The instance is stored even if handler creation failed, since that error is
                    // only logged.
                    instance = networkManager;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return instance;
        }
    }

    public static NetworkResponse execute(NetRequest request, final int retryCount, final int timeoutMs) throws SdkException {
        try {
            ActivityUtils.checkRequest(request);

            final NetRequest finalRequest = request;
            // These values are written onto the caller's own request object before sending.
            finalRequest.retryCount = retryCount;
            finalRequest.timeoutMs = timeoutMs;

            RequestDispatcher msgPipeline = new RequestDispatcher();
            return msgPipeline.send(finalRequest);

        } catch (SdkException e) {
            throw e;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            throw new SdkException("未知的错误");
        }
    }
}
