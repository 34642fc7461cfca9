package app.chunkbuffer;

import X6.u_2;

import app.chunkbuffer.c_2;

import r7.h_2;

/**
 * Kind 0 only hands out the shared empty chunk; other kinds delegate to the shared pool.
 */
public final class ChunkBufferPool implements h_2 {
    public final int kind;

    public ChunkBufferPool(int kind) {
        this.kind = kind;
    }

    @Override
    public final void I(Object instance) {
        switch (kind){
            case 0:
                recycle((c_2) instance);
                break;
            default:
                recycle((c_2) instance);
        }
    }

    public final void recycle(c_2 instance){
        switch (kind){
            case 0:
                u_2.A("instance", instance);
                // Kind 0 accepts back only c_2.m; any other instance throws
                // IllegalArgumentException.
                if (instance != c_2.m) throw new IllegalArgumentException("Only ChunkBuffer.Empty instance could be recycled.".toString());
                break;
            default:
                u_2.A("instance", instance);
                // Other kinds return the instance to the shared pool p7.b_2.a.
                p7.b_2.a.I(instance);
        }
    }

    public final void clearPool(){
        switch (kind){
            case 0:
                // Kind 0 keeps nothing of its own, so clearing does nothing.
                break;
            default:
                p7.b_2.a.c();
        }
    }

    @Override
    public final void close() {
        switch (kind){
            case 0:
                // Closing only clears the pool; for kind 0 that is a no-op.
                this.clearPool();
                break;
            default:
                this.clearPool();
        }
    }

    @Override
    public final Object t(){
        // Both outer branches are identical; the inner switch on kind picks between c_2.m and the
        // shared pool.
        switch (this.kind){
            case 0:
                c_2 buffer;
                switch (kind){
                    case 0:
                        buffer = c_2.m;
                        break;
                    default:
                        buffer = (c_2) p7.b_2.a.t();
                }
                return buffer;
            default:
                c_2 buffer2;
                switch (kind){
                    case 0:
                        buffer2 = c_2.m;
                        break;
                    default:
                        buffer2 = (c_2) p7.b_2.a.t();
                }
                return buffer2;
        }
    }
}
