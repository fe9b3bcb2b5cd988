/*
 * A Flow that can build a fused Flow from a coroutine context, a capacity and an overflow value.
 */
package flow;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public interface FusableFlow extends Flow {
    Flow fuse(CoroutineContext coroutineContext, int capacity, int overflow);
}
