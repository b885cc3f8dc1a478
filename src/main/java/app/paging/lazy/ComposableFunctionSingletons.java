/*
 * Holds two shared composable wrappers, built once at class load and returned by getters, whose
 * bodies draw the system error state or the empty state for a given retry callback.
 */
package app.paging.lazy;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposableFunctionSingletons {
	public static final ComposableFunctionSingletons INSTANCE = new ComposableFunctionSingletons();

	public static Function3 lambda10 = ComposableLambdaKt.composableLambdaInstance(194041623, false, FunctionLambda10.INSTANCE);

	public static Function3 lambda11 = ComposableLambdaKt.composableLambdaInstance(2121148284, false, FunctionLambda11.INSTANCE);

	public final Function3 getLambda10() {
		return lambda10;
	}

	public final Function3 getLambda11() {
		return lambda11;
	}
}
