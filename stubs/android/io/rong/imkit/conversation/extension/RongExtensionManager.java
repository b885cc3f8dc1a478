// Stand-in for RongCloud IMKit (not served on Maven Central): the registered extension modules and config.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private DefaultExtensionConfig extensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() { return INSTANCE; }

    public void setExtensionConfig(DefaultExtensionConfig config) { extensionConfig = config; }

    public DefaultExtensionConfig getExtensionConfig() { return extensionConfig; }

    public void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) return;
        modules.add(module);
        // A module registered before IMCenter.init never gets onInit here, whereas IMKit calls it
        // for registered modules during kit set-up.
        if (IMCenter.getInstance().isInitialized()) module.onInit(IMCenter.getInstance().getContext(), IMCenter.getInstance().getAppKey());
    }

    public void unregisterExtensionModule(IExtensionModule module) { modules.remove(module); }

    public List<IExtensionModule> getExtensionModules() { return new ArrayList<>(modules); }
}
