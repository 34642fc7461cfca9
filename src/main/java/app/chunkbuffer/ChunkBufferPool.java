/*
 * An ObjectPool of ktor ChunkBuffers whose behaviour is fixed by the kind given at construction.
 * With kind 0 it owns no storage: borrow returns the shared empty chunk, capacity is 0, clearing
 * does nothing, and recycle accepts only that same empty chunk. Any other kind forwards borrow,
 * recycle, capacity and dispose to ktor's default chunked buffer pool, so dispose or close here
 * disposes that shared default pool itself.
 */
package app.chunkbuffer;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.utils.io.core.BufferFactoryKt;
import io.ktor.utils.io.core.internal.ChunkBuffer;

import io.ktor.utils.io.pool.ObjectPool;

/**
 * Kind 0 only hands out the shared empty chunk; other kinds delegate to the shared pool.
 */
public final class ChunkBufferPool implements ObjectPool<ChunkBuffer> {
    /**
     * Selects the mode; every method reads it and it never changes after construction.
     */
    public final int kind;

    public ChunkBufferPool(int kind) {
        this.kind = kind;
    }

    /**
     * Untyped entry point that casts to ChunkBuffer and recycles; a non-ChunkBuffer argument fails
     * with ClassCastException.
     */
    public final void I(Object instance) {
        switch (kind){
            case 0:
                recycle((ChunkBuffer) instance);
                break;
            default:
                recycle((ChunkBuffer) instance);
        }
    }

    public final void recycle(ChunkBuffer instance){
        switch (kind){
            case 0:
                Intrinsics.checkNotNullParameter(instance, "instance");
                // Identity check: for kind 0 any buffer other than the empty singleton is
                // rejected, because borrow in this mode never hands out anything else.
                if (instance != ChunkBuffer.Companion.getEmpty()) throw new IllegalArgumentException("Only ChunkBuffer.Empty instance could be recycled.".toString());
                break;
            default:
                Intrinsics.checkNotNullParameter(instance, "instance");
                BufferFactoryKt.getDefaultChunkedBufferPool().recycle(instance);
        }
    }

    public final void clearPool(){
        switch (kind){
            case 0:
                break;
            default:
                BufferFactoryKt.getDefaultChunkedBufferPool().dispose();
        }
    }

    @Override
    public final int getCapacity() {
        // Kind 0 stores nothing, so its capacity is 0.
        return kind == 0 ? 0 : BufferFactoryKt.getDefaultChunkedBufferPool().getCapacity();
    }

    @Override
    public final void dispose() {
        this.clearPool();
    }

    @Override
    public final void close() {
        switch (kind){
            case 0:
                this.clearPool();
                break;
            default:
                this.clearPool();
        }
    }

    @Override
    public final ChunkBuffer borrow(){
        switch (this.kind){
            case 0:
                ChunkBuffer buffer;
                switch (kind){
                    case 0:
                        buffer = ChunkBuffer.Companion.getEmpty();
                        break;
                    default:
                        buffer = BufferFactoryKt.getDefaultChunkedBufferPool().borrow();
                }
                return buffer;
            default:
                ChunkBuffer buffer2;
                switch (kind){
                    case 0:
                        buffer2 = ChunkBuffer.Companion.getEmpty();
                        break;
                    default:
                        buffer2 = BufferFactoryKt.getDefaultChunkedBufferPool().borrow();
                }
                return buffer2;
        }
    }
}
