package app.chunkbuffer;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.utils.io.core.Input;
import io.ktor.utils.io.core.Output;

import io.ktor.utils.io.core.internal.ChunkBuffer;
import io.ktor.utils.io.core.internal.UnsafeKt;

public abstract class ChunkOpsKt {
    public static final byte[] EMPTY_BYTES;

    public static final void appendChunk(Input input, ChunkBuffer chunk) {
        // The input itself may arrive as the chunk; then nothing is appended.
        // Fewer than 8 bytes left: move the remainder into the next chunk if it has room.
        // If bytes remain after the move, the chunk stays current; otherwise next
        // becomes the current chunk and this one is released.
        UnsafeKt.completeReadHead(input, chunk);
    }

    public static final ChunkBuffer prepareWrite(Input input, int size) {
        return UnsafeKt.prepareReadFirstHead(input, size);
    }

    public static final ChunkBuffer pollNextChunk(Input input, ChunkBuffer chunk) {
        return UnsafeKt.prepareReadNextHead(input, chunk);
    }

    public static final ChunkBuffer requestChunk(Output output, int size, ChunkBuffer chunk){
        Intrinsics.checkNotNullParameter(output, "<this>");
        // A non-null previous chunk first ends the pending head write before a chunk of the requested
        // size is taken.
        if (chunk != null) output.afterHeadWrite();
        return output.prepareWriteHead(size);
    }

    static {
        // One shared zero-length array, so callers need not allocate their own.
        EMPTY_BYTES = new byte[0];
    }
}
