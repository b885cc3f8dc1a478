/*
 * Pairs an API key with one feature as a value object whose equality and hash use both fields, so
 * a freshly built key finds an equal one already held in a list or used as a message token.
 */
package api.client;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.ApiKey;

import app.gms.client.ObjectUtils;

/**
 * Pairs an API key with a feature that its client is missing.
 */
public final class FeatureKey {
    public final ApiKey apiKey;

    public final Feature feature;

    /**
     * The marker argument is not stored, so only the API key and the feature decide identity.
     */
    public FeatureKey(ApiKey apiKey, Feature feature, FeatureKeyMarker marker) {
        this.apiKey = apiKey;
        this.feature = feature;
    }

    public static Feature getFeatureOf(FeatureKey featureKey) {
        return featureKey.feature;
    }

    public static ApiKey getApiKeyOf(FeatureKey featureKey) {
        return featureKey.apiKey;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only when both the API key and the feature match; hashCode uses the same two
        // fields, keeping equal keys hashed alike.
        if (other != null && other instanceof FeatureKey) {
            FeatureKey otherKey = (FeatureKey) other;
            return ObjectUtils.equal(apiKey, otherKey.apiKey)
                    && ObjectUtils.equal(feature, otherKey.feature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(apiKey, feature);
    }

    @Override
    public final String toString() {
        return ObjectUtils.toStringHelper(this)
                .add("key", apiKey)
                .add("feature", feature)
                .toString();
    }
}
