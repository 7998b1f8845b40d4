/*
 * Returns the calling thread's own ThreadLocalRandom as the Random that a() hands out, instead of
 * one shared generator.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomProvider extends k8.a_2 {
	@Override // k8.a_2
	public final Random a() {
		// The instance is tied to the calling thread, so callers should not pass it to other
		// threads.
		ThreadLocalRandom current = ThreadLocalRandom.current();
		Intrinsics.checkNotNullExpressionValue(current, "current(...)");
		return current;
	}
}
