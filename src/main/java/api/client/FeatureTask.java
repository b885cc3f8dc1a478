package api.client;

import com.google.android.gms.common.Feature;

/**
 * 依赖可选功能的命令
 */
public abstract class FeatureTask extends BaseApiCall  {

    /**
     * Subclasses decide per connection whether they can run and which features they need.
     */
    public FeatureTask(int i) {
        super(i);
    }

    /**
     * 判断该命令是否可在指定连接上执行
     * @param tracker 连接跟踪器
     */
    public abstract boolean isSupported(ApiConnectionTracker tracker);
    /**
     * 需要具备的可选功能列表
     * @param apiConnectionTracker 连接跟踪器
     * @return 功能列表
     */
    public abstract Feature[] getRequiredFeatures(ApiConnectionTracker apiConnectionTracker);
}
