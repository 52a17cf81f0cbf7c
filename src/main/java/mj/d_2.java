package mj;

import hj.b0_2;
import hj.x_2;

import java.io.IOException;

import uj.a0_2;
import uj.y_2;

/**
 * Transmits request bytes and response bytes.
 */
public interface d_2 {
    /**
     * Writes the request headers.
     */
    void a(x_2 request) throws IOException;

    /**
     * Flushes the request to the network, then signals end of input.
     */
    void b() throws IOException;

    /**
     * Returns the connection that carries this codec.
     */
    lj.i_2 c();

    /**
     * Cancels this stream.
     */
    void cancel();

    /**
     * Returns the content length reported for the response.
     */
    long d(b0_2 response) throws IOException;

    /**
     * Returns a sink that writes a request body of the given length.
     */
    y_2 e(x_2 request, long contentLength) throws IOException;

    /**
     * Reads the response status and headers.
     */
    b0_2.a_2 f(boolean expectContinue) throws IOException;

    /**
     * Flushes the request written so far to the network.
     */
    void g() throws IOException;

    /**
     * Returns a source for the response body.
     */
    a0_2 h(b0_2 response) throws IOException;
}
