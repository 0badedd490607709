/*
 * Applies one reflected method argument to a request builder. Kind 0 merges a Headers object into
 * the builder's headers, and any other kind stores the argument's toString as the relative URL. A
 * null argument fails with a parameter error naming the method and argument index.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;

public final class ArgumentHandler extends ParameterHandler {
    public final int kind;
    public final Method method;
    public final int index;

    public ArgumentHandler(Method method, int index, int kind) {
        super();
        this.kind = kind;
        this.method = method;
        this.index = index;
    }

    @Override
    public final void apply(RequestBuilder requestBuilder, Object object) {
        switch (this.kind) {
            case 0:
                Headers headers = (Headers) object;
                if (headers == null) {
                    throw Preconditions.parameterError(this.method, this.index, "Headers parameter must not be null.");
                }
                requestBuilder.headersBuilder.addAll(headers);
                return;
            // Every kind other than 0 lands here, so kinds 1, 2 or 99 all set the relative URL.
            default:
                if (object == null) {
                    throw Preconditions.parameterError(this.method, this.index, "@Url parameter is null.");
                }
                requestBuilder.relativeUrl = object.toString();
                return;
        }
    }
}
