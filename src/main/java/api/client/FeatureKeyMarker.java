package api.client;

/**
 * Parameter type that keeps FeatureKey's constructor apart; it carries nothing.
 */
public final class FeatureKeyMarker {
}
