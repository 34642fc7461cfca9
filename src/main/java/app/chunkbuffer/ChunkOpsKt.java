package app.chunkbuffer;

import X6.u_2;

import p7.h_2;
import p7.i_2;

import app.chunkbuffer.c_2;

public abstract class ChunkOpsKt {
    public static final byte[] EMPTY_BYTES;

    public static final void appendChunk(h_2 input, c_2 chunk) {
        u_2.A("<this>", input);
        // The input itself may arrive as the chunk; then nothing is appended.
        if (chunk == input) return;
        int chunkEnd = chunk.c;
        int chunkStart = chunk.b;
        if (chunkEnd > chunkStart) {
            int gapStart = chunk.e;
            int gapEnd = chunk.f;
            // Fewer than 8 bytes left: move the remainder into the next chunk if it has room.
            if (gapEnd - gapStart < 8) {
                c_2 next = chunk.h();
                if (next == null) {
                    input.f(chunk);
                } else {
                    int available = chunk.c - chunk.b;
                    // moved is capped by both the bytes left and the room under 8. With e=100,
                    // f=104 and 10 bytes available, moved = min(10, 8-4) = 4.
                    int moved = Math.min(available, 8 - (gapEnd - chunk.e));
                    // When next.d is below moved, nothing is moved and input.f takes the whole
                    // chunk.
                    if (next.d < moved) {
                        input.f(chunk);
                    } else {
                        next.d(next.b - moved);
                        // If bytes remain after the move, the chunk stays current; otherwise next
                        // becomes the current chunk and this one is released.
                        if (available > moved) {
                            chunk.e = gapEnd;
                            input.L = chunk.c;
                            input.D(input.M + moved);
                        } else {
                            input.E(next);
                            input.D(input.M - (next.c - next.b - moved));
                            chunk.f();
                            chunk.j(input.H);
                        }
                    }
                }
            } else {
                input.K = chunkStart;
            }
        } else {
            input.d(chunk);
        }
    }

    public static final c_2 prepareWrite(h_2 input, int size) {
        u_2.A("<this>", input);
        c_2 head = input.h();
        return input.v(size, head);
    }

    public static final c_2 pollNextChunk(h_2 input, c_2 chunk) {
        u_2.A("<this>", input);
        if (chunk == input){
            // Polling the input itself yields null only when K equals L and M is 0; otherwise the
            // input serves as its own chunk.
            if (input.K == input.L && input.M == 0L) return null;
            else return (c_2) (Object) input;
        }
        else return input.d(chunk);
    }

    public static final c_2 requestChunk(i_2 output, int size, c_2 chunk){
        u_2.A("<this>", output);
        // A non-null previous chunk is first passed to output.a before a chunk of the requested
        // size is taken.
        if (chunk != null) output.a();
        return output.h(size);
    }

    static {
        // One shared zero-length array, so callers need not allocate their own.
        EMPTY_BYTES = new byte[0];
    }
}
