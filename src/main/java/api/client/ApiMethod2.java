/*
 * Describes one client API call as an object. A subclass runs the call against a connected client
 * and completes the given task source. The fields carry the features the call needs, whether it is
 * enabled, and a numeric feature id. Instances come from the nested builder, which requires a
 * result consumer and wraps it with the other settings in a ConsumerFeatureTask.
 */
package api.client;

import app.gms.client.LogUtils2;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiMethod2 {
    public static Builder newBuilder() {
        return new Builder();
    }

    public abstract void execute(com.google.android.gms.common.api.Api.AnyClient client, TaskCompletionSource completionSource);

    public final Feature[] features;
    public final boolean enabled;
    public final int featureId;

    public ApiMethod2(Feature[] features, boolean enabled, int featureId) {
        this.features = features;
        // A call with no feature list is never enabled, whatever flag is passed; for example,
        // features null with enabled true gives enabled false.
        this.enabled = features != null && enabled;
        this.featureId = featureId;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final int getFeatureId() {
        return this.featureId;
    }

    public final Feature[] getFeatures() {
        return this.features;
    }

    public static class Builder {
        public ResultConsumer executor;
        public Feature[] features;
        public boolean enabled;
        public int featureId;

        public static ResultConsumer getExecutor(Builder builder) {
            return builder.executor;
        }

        public ApiMethod2 build() {
            // build fails the state check when no executor was set, so setExecutor must be called
            // before build; the other setters are optional.
            LogUtils2.checkState
              (this.executor != null,
              "execute parameter required");
            return new ConsumerFeatureTask(this, this.features, this.enabled, this.featureId);
        }

        public Builder setExecutor(ResultConsumer executor) {
            this.executor = executor;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder setFeatureId(int featureId) {
            this.featureId = featureId;
            return this;
        }

        public Builder() {
            // By default enabled is true and featureId is 0, while features stays null, which the
            // ApiMethod2 constructor turns into a disabled call unless setFeatures is called.
            this.enabled = true;
            this.featureId = 0;
        }
    }
}
