// Stand-in for RongCloud IMKit (not served on Maven Central): the kit's image-loader slot; the stand-in's
// fragments show text only, so nothing is loaded through it.
package io.rong.imkit;

public class GlideKitImageEngine {
}
