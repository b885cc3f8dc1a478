/*
 * Builds nine composable lambda wrappers once at class load and returns each through a getter, so
 * every caller shares one instance per field. The Function2 wrappers take only a composer and a
 * flag word and draw either a loading view or an empty message. The Function3 wrappers also take a
 * retry callback and draw a load error. Lambda1, Lambda3 and Lambda8 draw the same empty message,
 * and Lambda2, Lambda5 and Lambda7 draw the same loading view.
 */
package app.paging.lazy;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
	public static final ComposableSingletons INSTANCE = new ComposableSingletons();

	/**
	 * Each field passes its own integer key to composableLambdaInstance, and tracking is off for
	 * all nine.
	 */
	public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(165047635, false, Lambda2.INSTANCE);

	public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(229435839, false, Lambda3.INSTANCE);

	public static Function3 lambda4 = ComposableLambdaKt.composableLambdaInstance(2078039209, false, Lambda4.INSTANCE);

	public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(73542442, false, Lambda5.INSTANCE);

	/**
	 * Textual order of these initializers does not matter, since each wrapper reads only its own
	 * class's INSTANCE.
	 */
	public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-652795586, false, Lambda1.INSTANCE);

	public static Function3 lambda6 = ComposableLambdaKt.composableLambdaInstance(1569968404, false, Lambda6.INSTANCE);

	public static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(-534869211, false, Lambda7.INSTANCE);

	public static Function2 lambda8 = ComposableLambdaKt.composableLambdaInstance(1620564881, false, Lambda8.INSTANCE);

	public static Function3 lambda9 = ComposableLambdaKt.composableLambdaInstance(801293435, false, Lambda9.INSTANCE);

	public final Function3 getLambda9() {
		return lambda9;
	}

	public final Function2 getLambda2() {
		return lambda2;
	}

	public final Function2 getLambda3() {
		return lambda3;
	}

	public final Function3 getLambda4() {
		return lambda4;
	}

	public final Function2 getLambda5() {
		return lambda5;
	}

	public final Function3 getLambda6() {
		return lambda6;
	}

	public final Function2 getLambda1() {
		return lambda1;
	}

	public final Function2 getLambda7() {
		return lambda7;
	}

	public final Function2 getLambda8() {
		return lambda8;
	}
}
