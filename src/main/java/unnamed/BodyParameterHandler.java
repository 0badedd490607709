/*
 * Sets the converted value of one method argument as the request body of a RequestBuilder. A null
 * argument fails at once, and an IOException from the converter is wrapped with its cause. Both
 * errors name the method and the parameter index through Preconditions.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;
import retrofit2.Converter;

public final class BodyParameterHandler extends ParameterHandler {
    public final Method method;
    public final int paramIndex;
    public final Converter converter;

    public BodyParameterHandler(Method method, int paramIndex, Converter converter) {
        this.method = method;
        this.paramIndex = paramIndex;
        this.converter = converter;
    }

    @Override
    public final void apply(RequestBuilder builder, Object value) {
        if (value == null) {
            throw Preconditions.parameterError(method, paramIndex, "Body parameter value must not be null.");
        }
        RequestBody body;
        try {
            body = (RequestBody) converter.convert(value);
        } catch (IOException e) {
            throw Preconditions.parameterErrorWithCause(method, e, paramIndex, "Unable to convert " + value + " to RequestBody");
        }
        // Replaces any body set before.
        builder.body = body;
    }
}
