package app.cast.session;

// Marker type used only as a constructor parameter
public abstract class ProviderMarker {
}
