// Stand-in for RongCloud IMLib (not served on Maven Central): options given to IMCenter.init.
package io.rong.imlib.model;

public class InitOption {
    public final boolean enablePush;

    InitOption(boolean enablePush) { this.enablePush = enablePush; }

    public static class Builder {
        private boolean enablePush;

        public Builder enablePush(boolean enablePush) { this.enablePush = enablePush; return this; }

        public InitOption build() { return new InitOption(enablePush); }
    }
}
