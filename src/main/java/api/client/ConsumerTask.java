/*
 * Adapts an ApiHelper.ApiDispatch into an ApiMethod with a registry; execute passes the client and
 * completion source to the dispatch's consumer.
 */
package api.client;

import com.google.android.gms.common.Feature;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * 通过 ApiHelper.ApiDispatch 执行的命令
 */
public final class ConsumerTask extends ApiMethod {

    public final ApiHelper.ApiDispatch consumer;

    public ConsumerTask(ApiHelper.ApiDispatch apiDispatch, ApiRegistry apiRegistry, Feature[] featureArr, boolean z, int i) {
        super(apiRegistry, featureArr, z, i);
        consumer = apiDispatch;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        // The consumer is fetched from the dispatch on every call.
        ApiHelper.ApiDispatch.getConsumer(consumer).accept(client, taskCompletionSource);
    }
}
