/*
 * Tracks a limit, a position and a count of buffered bytes. consumeLimit clears the limit, folds
 * the buffered count into the position and returns the previous limit.
 */
package unnamed;

public final class ByteInputReader extends StreamParser {
    public int limit = Integer.MAX_VALUE;
    public int pos;
    public int bufferedBytes;

    public ByteInputReader(byte[] bytes, int start, int count, boolean flag, ParserOptions parserOptions) {
        super(null);
        this.bufferedBytes = 0;
    }

    public final int consumeLimit(int i) {
        int previousLimit = this.limit;
        this.limit = 0;
        int buffered = this.bufferedBytes;
        int total = this.pos + buffered;
        this.bufferedBytes = total;
        // Example: pos 10 and buffered 5 give pos 15 and buffered 0. A total of 0 or less resets
        // pos to 0.
        if (total > 0) {
            this.pos = total;
            this.bufferedBytes = total - total;
        } else {
            this.pos = 0;
        }
        return previousLimit;
    }
}
