package app.chain

import kotlinx.coroutines.CoroutineScope

/** Stand-in for io.ktor.util.pipeline.PipelineContext, whose execute is internal to ktor: the calls InterceptorChain answers. */
abstract class ChainContext(val context: Any) : CoroutineScope {
    abstract suspend fun restart(argument: Any): Any

    abstract suspend fun step(): Any

    abstract suspend fun emit(argument: Any): Any
}
