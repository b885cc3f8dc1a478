/*
 * Builds encoded discovery request strings. Each method checks its arguments for null, fills a
 * DiscoveryRequestBuilder with the application id and, when given, the namespaces. It then returns
 * DiscoveryRequestEncoder's encoding of the built request.
 */
package app.cast;

import java.util.Collection;

public abstract class DiscoveryRequests {

    public static String forApplication(String appId) {
        // A null id is rejected with IllegalArgumentException before any builder is created; an
        // empty string passes this check.
        if (appId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }

        DiscoveryRequestBuilder builder = new DiscoveryRequestBuilder(null);
        DiscoveryRequestBuilder.setAppId(builder, appId);
        return DiscoveryRequestEncoder.encode(DiscoveryRequestBuilder.build(builder));
    }

    public static String forApplicationAndNamespaces(String appId, Collection namespaces) {
        if (appId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        // An empty collection is accepted; only null is rejected.
        if (namespaces == null) {
            throw new IllegalArgumentException("namespaces cannot be null");
        }

        DiscoveryRequestBuilder builder = new DiscoveryRequestBuilder(null);
        DiscoveryRequestBuilder.setAppId(builder, appId);
        DiscoveryRequestBuilder.setSupportedTypes(builder, namespaces);
        return DiscoveryRequestEncoder.encode(DiscoveryRequestBuilder.build(builder));
    }

}
