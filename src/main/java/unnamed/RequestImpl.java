/*
 * Passes a request context and options straight to PolymorphicSerializerBase and adds nothing
 * else.
 */
package unnamed;

public final class RequestImpl extends PolymorphicSerializerBase {
    public RequestImpl(RequestContext requestContext, RequestOptions requestOptions) {
        super(requestContext, requestOptions);
    }
}
