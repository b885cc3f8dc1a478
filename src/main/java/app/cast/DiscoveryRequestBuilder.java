package app.cast;

import java.util.Collection;

public final class DiscoveryRequestBuilder {

    public String       appId;
    public Collection<String> supportedTypes;
    public String       category;

    public DiscoveryRequestBuilder(BuilderAccessMarker marker) {
        // The category always starts as the Cast category. The marker argument is not used.
        category = "com.google.android.gms.cast.CATEGORY_CAST";
    }

    /** Sets the application ID on the given builder. */
    public static DiscoveryRequestBuilder setAppId(DiscoveryRequestBuilder builder, String appId) {

        builder.appId = appId;
        return builder;
    }

    /** Sets the supported types on the given builder. */
    public static DiscoveryRequestBuilder setSupportedTypes(DiscoveryRequestBuilder builder, Collection<String> types) {

        builder.supportedTypes = types;

        return builder;
    }

    // Builds the request from the values collected so far.
    public static DiscoveryRequest build(DiscoveryRequestBuilder builder) {

        // The two flags are fixed to false and true, and the last argument is null. appId and
        // supportedTypes stay null if never set.
        return new DiscoveryRequest(builder.category, builder.appId, builder.supportedTypes,
                false, true, null);
    }
}
