/*
 * Task that writes a ping on an HTTP/2 connection's writer with the two payload values and true as
 * its third argument. If the write throws IOException, the connection is closed with
 * PROTOCOL_ERROR as both error codes and the exception as cause. Either way the task returns Unit.
 */
package unnamed;

import java.io.IOException;

public final class PingReplyTask implements Task {

    public final int payload1;
    public final Http2Connection connection;
    public final int payload2;

    public PingReplyTask(Http2Connection connection, int payload1, int payload2) {
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final Object execute() {
        Http2Connection connection = this.connection;
        int payload1 = this.payload1;
        int payload2 = this.payload2;

        try {
            // Lets the IOException catch below compile.
            if (false) {
                throw (IOException) null;
            }
            connection.writer.ping(payload1, payload2, true);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }

        return Unit.INSTANCE;
    }
}
