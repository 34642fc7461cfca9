package app.chunkbuffer;

import X6.u_2;

import io.ktor.utils.io.internal.k_2;

import java.nio.ByteBuffer;

import r7.g_2;

public final class DirectChunkBufferPool extends g_2 {
    @Override
    public final void I(Object instance) {
        // Nothing is kept after this check, so released buffers are not reused.
        u_2.A("instance", instance);
    }

    @Override
    public final Object t(){
        // Every take allocates a new direct buffer of BUFFER_SIZE bytes, because recycled ones are
        // never retained.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(io.ktor.utils.io.internal.g_2.BUFFER_SIZE);
        u_2.z("allocateDirect(BUFFER_SIZE)", allocateDirect);
        return new k_2(allocateDirect);
    }
}
