/*
 * Fluent contract for effect settings: each setter returns the builder for chaining, and build
 * produces a BitmapProcessor.
 */
package image;

public interface ImageEffectBuilder {

    ImageEffectBuilder setBrightness(int brightness);

    ImageEffectBuilder setContrast(int contrast);

    ImageEffectBuilder setAlpha(float alpha);

    ImageEffectBuilder setSize(int size);

    BitmapProcessor build();
}
