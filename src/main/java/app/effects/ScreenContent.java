/*
 * Builds three shared composable lambdas once, at class load. The first takes no argument and
 * shows a loading view; the second shows an error view and the third an empty view, both taking a
 * retry callback.
 */
package app.effects;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContent {
    public static final ScreenContent instance = new ScreenContent();
    /**
     * Each lambda gets a fixed integer group key, and false creates it untracked.
     */
    public static Function2 firstSlot = ComposableLambdaKt.composableLambdaInstance(1790197411, false, FirstSlot.instance);
    public static Function3 secondSlot = ComposableLambdaKt.composableLambdaInstance(-590580467, false, SecondSlot.instance);
    public static Function3 thirdSlot = ComposableLambdaKt.composableLambdaInstance(1373018834, false, ThirdSlot.instance);

    public final Function2 getFirstSlot() {
        return firstSlot;
    }

    public final Function3 getSecondSlot() {
        return secondSlot;
    }

    public final Function3 getThirdSlot() {
        return thirdSlot;
    }
}
