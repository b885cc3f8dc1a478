/*
 * Adapts an ApiMethod2.Builder into an ApiMethod2; execute passes the client and completion source
 * to the builder's consumer.
 */
package api.client;

import com.google.android.gms.common.Feature;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * 通过 ApiMethod2.Builder 执行的命令
 */
public final class ConsumerFeatureTask extends ApiMethod2 {

    public final ApiMethod2.Builder consumer;

    public ConsumerFeatureTask(ApiMethod2.Builder builder, Feature[] featureArr, boolean z, int i) {
        super(featureArr, z, i);
        consumer = builder;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        // The consumer is fetched from the builder on every call.
        ApiMethod2.Builder.getConsumer(consumer).accept(client, taskCompletionSource);
    }
}
