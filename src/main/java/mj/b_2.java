package mj;

import app.ui.util.z_2;

import hj.a0_2;
import hj.b0_2;
import hj.c0_2;
import hj.n_2;
import hj.s_2;
import hj.x_2;

import java.io.IOException;
import java.net.ProtocolException;

import kotlin.jvm.internal.Intrinsics;

import uj.t;
import uj.u_2;
import uj.y_2;

/**
 * Makes the network call to the server.
 */
public final class b_2 implements s_2 {
    /** When set, a 101 response gets an empty body. */
    public final boolean a;

    @Override
    public final b0_2 a(f_2 chain) throws IOException {
        // The exchange must already be present when this interceptor runs.
        lj.c_2 exchange = chain.e;
        Intrinsics.checkNotNull(exchange);

        x_2 request = chain.f;
        a0_2 requestBody = request.e;
        // This time is taken before the headers are written and is stamped as the sent time on
        // every response built below.
        long sentRequestMillis = System.currentTimeMillis();

        try {
            n_2 eventListener = exchange.d;
            lj.e_2 call = exchange.c;
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
            // Headers go out first. Each IO failure in this method is handed to exchange.c and
            // then rethrown.
            exchange.f.a(request);
            eventListener = exchange.d;
            call = exchange.c;
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
        } catch (IOException e) {
            n_2 eventListener = exchange.d;
            lj.e_2 call = exchange.c;
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
            exchange.c(e);
            throw e;
        }

        boolean invokeStartEvent;
        b0_2.a_2 responseBuilder;
        if (z_2.w0(request.c) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if (xi.i_2.W("100-continue", request.d.a("Expect"), true)) {
                try {
                    // The headers must reach the server before waiting for its interim reply.
                    exchange.f.g();
                } catch (IOException e) {
                    n_2 eventListener = exchange.d;
                    lj.e_2 call = exchange.c;
                    eventListener.getClass();
                    Intrinsics.checkNotNullParameter(call, "call");
                    exchange.c(e);
                    throw e;
                }
                // A non-null builder here means the server sent a final response instead of 100
                // Continue, so the body is never written.
                responseBuilder = exchange.b(true);
                n_2 eventListener = exchange.d;
                lj.e_2 call = exchange.c;
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
                invokeStartEvent = false;
            } else {
                invokeStartEvent = true;
                responseBuilder = null;
            }

            if (responseBuilder == null) {
                // Write the request body if the "Expect: 100-continue" expectation was met.
                exchange.a = false;
                a0_2 body = request.e;
                Intrinsics.checkNotNull(body);
                long contentLength = body.a();
                n_2 eventListener = exchange.d;
                lj.e_2 call = exchange.c;
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
                y_2 sink = exchange.f.e(request, contentLength);
                // The body is written through a sink sized by contentLength. Closing the buffered
                // sink ends the body.
                lj.c_2.a_2 requestBodySink = exchange.new a_2(sink, contentLength);
                t bufferedRequestBody = new t(requestBodySink);
                requestBody.c(bufferedRequestBody);
                bufferedRequestBody.close();
            } else {
                exchange.c.f(exchange, true, false, null);

                if (exchange.b.f == null) {
                    exchange.f.c().k();
                }
            }
        } else {
            exchange.c.f(exchange, true, false, null);
            invokeStartEvent = true;
            responseBuilder = null;
        }

        try {
            // The request is finished on every path, including when the body was skipped.
            exchange.f.b();
        } catch (IOException e) {
            n_2 eventListener = exchange.d;
            lj.e_2 call = exchange.c;
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
            exchange.c(e);
            throw e;
        }

        if (responseBuilder == null) {
            // This is reached when no response was read during the 100-continue wait.
            responseBuilder = exchange.b(false);
            Intrinsics.checkNotNull(responseBuilder);
            if (invokeStartEvent) {
                // The 100-continue header wasn't supplied
                n_2 eventListener = exchange.d;
                lj.e_2 call = exchange.c;
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
                invokeStartEvent = false;
            }
        }

        responseBuilder.a = request;
        responseBuilder.e = exchange.b.d;
        responseBuilder.k = sentRequestMillis;
        responseBuilder.l = System.currentTimeMillis();
        b0_2 response = responseBuilder.a();
        int responseCode = response.e;
        // Only one unsolicited 100 is skipped. A second 100 in a row is returned as the response.
        if (responseCode == 100) {
            // Server sent a 100-continue even though we did not request one.
            // Try again to read the actual response.
            b0_2.a_2 continuedBuilder = exchange.b(false);
            Intrinsics.checkNotNull(continuedBuilder);
            if (invokeStartEvent) {
                n_2 eventListener = exchange.d;
                lj.e_2 call = exchange.c;
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
            }

            continuedBuilder.a = request;
            continuedBuilder.e = exchange.b.d;
            continuedBuilder.k = sentRequestMillis;
            // The timestamps are reset so the received time belongs to the real response.
            continuedBuilder.l = System.currentTimeMillis();
            response = continuedBuilder.a();
            responseCode = response.e;
        }
        n_2 eventListener = exchange.d;
        lj.e_2 call = exchange.c;
        eventListener.getClass();
        Intrinsics.checkNotNullParameter(call, "call");

        b0_2.a_2 builder;
        c0_2 responseBody;
        // A 101 goes through the normal body read unless flag a is set.
        if (this.a && responseCode == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            builder = new b0_2.a_2(response);
            responseBody = ij.c_2.c;
        } else {
            builder = new b0_2.a_2(response);
            try {
                String contentType = b0_2.a(response, "Content-Type");
                long contentLength = exchange.f.d(response);
                uj.a0_2 source = exchange.f.h(response);
                // The body source is wrapped by the exchange with the length the codec reports.
                lj.c_2.b_2 responseSource = exchange.new b_2(source, contentLength);
                responseBody = new g(contentType, contentLength, new u_2(responseSource));
            } catch (IOException e) {
                n_2 failedListener = exchange.d;
                lj.e_2 failedCall = exchange.c;
                failedListener.getClass();
                Intrinsics.checkNotNullParameter(failedCall, "call");
                exchange.c(e);
                throw e;
            }
        }
        builder.g = responseBody;
        b0_2 finalResponse = builder.a();

        // "Connection: close" on either the request or the response leads to k() on the
        // connection.
        if (xi.i_2.W("close", finalResponse.a.d.a("Connection"), true)
                || xi.i_2.W("close", b0_2.a(finalResponse, "Connection"), true)) {
            exchange.f.c().k();
        }

        // 204 and 205 must carry no body. A length of 0 or -1 (unknown or absent body) passes, and
        // any positive length throws.
        if (responseCode == 204 || responseCode == 205) {
            c0_2 body = finalResponse.h;
            long contentLength = body != null ? body.a() : -1L;
            if (contentLength > 0L) {
                throw new ProtocolException(
                        "HTTP " + responseCode + " had non-zero Content-Length: " + (finalResponse.h != null
                                ? Long.valueOf(finalResponse.h.a()) : null));
            }
        }

        return finalResponse;
    }

    public b_2(boolean a) {
        this.a = a;
    }
}
