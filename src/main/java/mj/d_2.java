package mj;

import okhttp3.Response;
import okhttp3.Request;

import java.io.IOException;

import okio.Source;
import okio.Sink;

/**
 * Transmits request bytes and response bytes.
 */
public interface d_2 {
    /**
     * Writes the request headers.
     */
    void a(Request request) throws IOException;

    /**
     * Flushes the request to the network, then signals end of input.
     */
    void b() throws IOException;

    /**
     * Returns the connection that carries this codec.
     */
    okhttp3.internal.connection.RealConnection c();

    /**
     * Cancels this stream.
     */
    void cancel();

    /**
     * Returns the content length reported for the response.
     */
    long d(Response response) throws IOException;

    /**
     * Returns a sink that writes a request body of the given length.
     */
    Sink e(Request request, long contentLength) throws IOException;

    /**
     * Reads the response status and headers.
     */
    Response.Builder f(boolean expectContinue) throws IOException;

    /**
     * Flushes the request written so far to the network.
     */
    void g() throws IOException;

    /**
     * Returns a source for the response body.
     */
    Source h(Response response) throws IOException;
}
