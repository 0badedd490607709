/*
 * Carries an OkHttp request and a response together as one immutable value.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;

public final class HttpExchange
{
    public final Request request;
    public final Response response;

    public HttpExchange(Request request, Response response)
    {
        this.request = request;
        this.response = response;
    }

}
