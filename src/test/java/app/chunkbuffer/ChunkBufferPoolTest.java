/*
 * Tests a chunk pool that hands out and takes back packet buffers, along with helper functions
 * that move chunks between packet builders and read packets. The zero-sized pool serves only the
 * shared empty chunk. The builder and packet test goes through the library's default chunk pool.
 */
package app.chunkbuffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import io.ktor.utils.io.core.ByteReadPacket;
import io.ktor.utils.io.core.BytePacketBuilder;
import io.ktor.utils.io.core.internal.ChunkBuffer;
import org.junit.Test;

public class ChunkBufferPoolTest {
    @Test
    public void theEmptyPoolTakesBackOnlyTheEmptyChunk() {
        ChunkBufferPool empty = new ChunkBufferPool(0);
        ChunkBufferPool shared = new ChunkBufferPool(1);
        assertSame(ChunkBuffer.Companion.getEmpty(), empty.borrow());
        empty.recycle(ChunkBuffer.Companion.getEmpty());
        // The chunk is borrowed from the one-slot pool so that a real, non-empty chunk is at hand.
        ChunkBuffer chunk = shared.borrow();
        assertNotSame(ChunkBuffer.Companion.getEmpty(), chunk);
        try {
            empty.recycle(chunk);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // The chunk goes back to the pool that lent it.
        chunk.release(shared);
    }

    @Test
    public void chunkOpsWriteAndReadThroughThePacketHeads() {
        BytePacketBuilder builder = new BytePacketBuilder(ChunkBuffer.Companion.getPool());
        ChunkBuffer chunk = ChunkOpsKt.requestChunk(builder, 1, null);
        chunk.writeByte((byte) 7);
        // Asking again with the written chunk commits it first.
        chunk = ChunkOpsKt.requestChunk(builder, 1, chunk);
        chunk.writeByte((byte) 8);
        // Commits the byte written into the current head, so the built packet counts both bytes.
        builder.afterHeadWrite();
        ByteReadPacket packet = builder.build();
        assertEquals(2, packet.getRemaining());

        ChunkBuffer head = ChunkOpsKt.prepareWrite(packet, 1);
        assertEquals(7, head.readByte());
        // Hands the partly read head back to the packet, which now counts only the unread byte 8.
        ChunkOpsKt.appendChunk(packet, head);
        assertEquals(1, packet.getRemaining());
        assertEquals(8, packet.readByte());
        packet.release();
    }
}
