/*
 * A pool that keeps nothing: each borrow allocates a new direct ByteBuffer of ktor's BUFFER_SIZE
 * and wraps it, with RESERVED_SIZE, in an Initial ReadWriteBufferState, while recycle only
 * null-checks the instance and drops it, leaving the buffer to the garbage collector.
 */
package app.chunkbuffer;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.utils.io.internal.ObjectPoolKt;
import io.ktor.utils.io.internal.ReadWriteBufferState;
import io.ktor.utils.io.internal.ReadWriteBufferStateKt;

import java.nio.ByteBuffer;

import io.ktor.utils.io.pool.NoPoolImpl;

public final class DirectChunkBufferPool extends NoPoolImpl {
    @Override
    public final void recycle(Object instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
    }

    @Override
    public final Object borrow(){
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(ObjectPoolKt.getBUFFER_SIZE());
        Intrinsics.checkNotNullExpressionValue(allocateDirect, "allocateDirect(BUFFER_SIZE)");
        return new ReadWriteBufferState.Initial(allocateDirect, ReadWriteBufferStateKt.RESERVED_SIZE);
    }
}
