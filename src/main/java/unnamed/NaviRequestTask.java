/*
 * Runs one network request for the navigation engine and posts the outcome back through the
 * router, keyed by the request id. Mode 0 sends a guide request and answers with code 2. Any other
 * mode sends a route request, answers with code 1 and then hands the body to the router's
 * route-data handler. If either path throws, an empty response with the same id is still posted,
 * so the engine gets a reply for that request.
 */
package unnamed;

import android.content.Context;

import com.autonavi.ae.guide.NaviNetworkRequest;

public final class NaviRequestTask extends BaseTask {
    /**
     * Chooses the path in runTask: 0 for guide, any other value for route.
     */
    public final int mode;
    public final GuideEventRouter router;
    public final NaviNetworkRequest request;

    public NaviRequestTask(GuideEventRouter gObserver, NaviNetworkRequest req, int num) {
        this.mode = num;
        this.router = gObserver;
        this.request = req;
    }

    @Override
    public final void runTask() {
        switch (this.mode) {
            case 0:
                try {
                    // For serverType 1 the payload is encoded before sending, and request.data is
                    // overwritten in place.
                    if (1 == this.request.serverType) {
                        this.request.data = OAuthLogger.encodeData(this.request.data);
                    }
                    Context applicationContext = (Context) this.router.applicationContext;
                    NaviNetworkRequest naviNetworkRequest = this.request;
                    HttpResult result = OAuthLogger.sendGuideRequest(applicationContext, naviNetworkRequest);
                    // A null result gives a null body instead of an exception.
                    byte[] body = result != null ? result.body : null;
                    String resultText = OAuthLogger.getResultText(result);
                    this.router.postResponse(2, new EngineResponse(this.request.reqId, body, resultText, null));
                    return;
                } catch (Throwable error) {
                    error.printStackTrace();
                    ErrorLogger2.logError("gObserver", "GuideTask run(" + this.request.serverType + ',' + this.request.reqId + ')', error);
                    this.router.postResponse(2, new EngineResponse(this.request.reqId, null, null, null));
                    return;
                }
            default:
                try {
                    if (1 == this.request.serverType) {
                        this.request.data = OAuthLogger.encodeData(this.request.data);
                    }
                    Context applicationContext2 = (Context) this.router.applicationContext;
                    NaviNetworkRequest naviNetworkRequest2 = this.request;
                    HttpResult result = OAuthLogger.sendRouteRequest(applicationContext2, naviNetworkRequest2);
                    // Only serverType 3 results are parsed for extra bytes; in every other case
                    // extra stays null.
                    com.amap.api.navi.core.network.g parsed = 3 == this.request.serverType ? com.amap.api.navi.core.network.f.a(result) : null;
                    byte[] body = result != null ? result.body : null;
                    byte[] extra = parsed != null ? parsed.a() : null;
                    String resultText = OAuthLogger.getResultText(result);
                    this.router.postResponse(1, new EngineResponse(this.request.reqId, body, resultText, extra));
                    // The route body is forwarded only after the engine has been answered.
                    GuideEventRouter.handleRouteData(this.router, this.request.url, body);
                    return;
                } catch (Throwable error) {
                    error.printStackTrace();
                    ErrorLogger2.logError("rObserver", "RouteTask run", error);
                    this.router.postResponse(1, new EngineResponse(this.request.reqId, null, null, null));
                    return;
                }
        }
    }
}
