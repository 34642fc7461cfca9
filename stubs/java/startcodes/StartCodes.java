// Stand-in for ExoPlayer PsBinarySearchSeeker's private peekIntAtPosition: the big-endian int at a position.
package startcodes;

public final class StartCodes {
    private StartCodes() {
    }

    public static int read(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
