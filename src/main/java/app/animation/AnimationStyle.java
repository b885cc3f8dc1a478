/*
 * Declares a marker interface with no methods and six final nested implementations, each exposing
 * one shared static instance.
 */
package app.animation;

public interface AnimationStyle {

    final class FadeStyle implements AnimationStyle {
        /**
         * Each nested class has only an implicit constructor and no fields, so these instances
         * hold no state and differ only by type.
         */
        public static final FadeStyle instance = new FadeStyle();
    }

    final class SlideStyle implements AnimationStyle {
        public static final SlideStyle instance = new SlideStyle();
    }

    final class ZoomStyle implements AnimationStyle {
        public static final ZoomStyle instance = new ZoomStyle();
    }

    final class BounceStyle implements AnimationStyle {
        public static final BounceStyle instance = new BounceStyle();
    }

    final class FlipStyle implements AnimationStyle {
        public static final FlipStyle instance = new FlipStyle();
    }

    final class SpinStyle implements AnimationStyle {
        public static final SpinStyle instance = new SpinStyle();
    }
}
