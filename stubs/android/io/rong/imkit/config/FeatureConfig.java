// Stand-in for RongCloud IMKit (not served on Maven Central): feature settings.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {
    private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();

    public GlideKitImageEngine getKitImageEngine() { return kitImageEngine; }
    public void setKitImageEngine(GlideKitImageEngine kitImageEngine) { this.kitImageEngine = kitImageEngine; }
}
