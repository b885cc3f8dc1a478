package cast.client;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.api.Status;

import app.cast.CastApi;

/**
 * Holds the outcome of an application launch; every field is final and set once in the
 * constructor.
 */
public final class ApplicationLaunchResult implements CastApi.CastSessionInfo {
    public final Status status;
    public final ApplicationMetadata applicationMetadata;
    public final String applicationStatus;
    public final String sessionId;
    public final boolean wasLaunched;

    // Constructor
    public ApplicationLaunchResult(Status status, ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId, boolean wasLaunched) {
        // No argument is checked; a null status, metadata or id is stored and returned unchanged
        // by the getters.
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.applicationStatus = applicationStatus;
        this.sessionId = sessionId;
        this.wasLaunched = wasLaunched;
    }

    // Method to get the session ID
    @Override
    public final String getSessionId() {
        return sessionId;
    }

    // Method to check if the application was launched
    @Override
    public final boolean getWasLaunched() {
        return wasLaunched;
    }

    // Method to get the application status
    @Override
    public final String getApplicationStatus() {
        return applicationStatus;
    }

    // Method to get the application metadata
    @Override
    public final ApplicationMetadata getApplicationMetadata() {
        return applicationMetadata;
    }

    // Method to get the status
    @Override
    public final Status getStatus() {
        return status;
    }
}
