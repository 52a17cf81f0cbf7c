/*
 * Runs one HTTP request and response over the codec reached as exchange.f. It writes the request
 * headers, writes the body when the method allows one and any Expect: 100-continue check passes,
 * and ends the request. It then reads the status and headers and wraps the response body for
 * streaming. The codec steps must run in that order, because the response is read only after b()
 * has finished the request. Any IOException from a codec step goes to exchange.c before it is
 * rethrown, and the constructor flag a decides the body of a 101 response.
 */
package mj;

import okhttp3.internal.http.HttpMethod;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;

import java.io.IOException;
import java.net.ProtocolException;

import kotlin.jvm.internal.Intrinsics;

import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;

/**
 * Makes the network call to the server.
 */
public final class b_2 implements Interceptor {
    /** When set, a 101 response gets an empty body. */
    public final boolean a;

    @Override
    public final Response a(okhttp3.internal.http.RealInterceptorChain chain) throws IOException {
        // The chain must carry an exchange; checkNotNull throws before anything is sent.
        okhttp3.internal.connection.Exchange exchange = chain.e;
        Intrinsics.checkNotNull(exchange);

        Request request = chain.f;
        RequestBody requestBody = request.e;
        // Taken before the headers go out, so the sent time stored in builder.k spans the whole
        // request write.
        long sentRequestMillis = System.currentTimeMillis();

        try {
            EventListener eventListener = exchange.d;
            okhttp3.internal.connection.RealCall call = exchange.c;
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
            // Writes the request line and headers through the codec; on IOException the catch
            // hands the error to exchange.c and rethrows it.
            exchange.f.a(request);
            eventListener = exchange.d;
            call = exchange.c;
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
        } catch (IOException e) {
            EventListener eventListener = exchange.d;
            okhttp3.internal.connection.RealCall call = exchange.c;
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
            exchange.c(e);
            throw e;
        }

        boolean invokeStartEvent;
        Response.Builder responseBuilder;
        // A body is sent only when the method permits one and a RequestBody exists; a GET, or a
        // POST without a body, skips to the else branch.
        if (HttpMethod.permitsRequestBody(request.c) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if (kotlin.text.StringsKt.equals("100-continue", request.d.a("Expect"), true)) {
                try {
                    // Flushes the headers so the server can answer the expectation before any body
                    // byte is sent.
                    exchange.f.g();
                } catch (IOException e) {
                    EventListener eventListener = exchange.d;
                    okhttp3.internal.connection.RealCall call = exchange.c;
                    eventListener.getClass();
                    Intrinsics.checkNotNullParameter(call, "call");
                    exchange.c(e);
                    throw e;
                }
                // Per the comment below, a null builder means the expectation was met. A non-null
                // one is the server's final reply, so invokeStartEvent is false because its
                // headers are already read.
                responseBuilder = exchange.b(true);
                EventListener eventListener = exchange.d;
                okhttp3.internal.connection.RealCall call = exchange.c;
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
                RequestBody body = request.e;
                Intrinsics.checkNotNull(body);
                long contentLength = body.a();
                EventListener eventListener = exchange.d;
                okhttp3.internal.connection.RealCall call = exchange.c;
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
                Sink sink = exchange.f.e(request, contentLength);
                okhttp3.internal.connection.Exchange.RequestBodySink requestBodySink = exchange.new RequestBodySink(sink, contentLength);
                RealBufferedSink bufferedRequestBody = new RealBufferedSink(requestBodySink);
                // The RequestBody writes itself into the buffered sink, and close() pushes the
                // remaining buffered bytes into the codec sink.
                requestBody.c(bufferedRequestBody);
                bufferedRequestBody.close();
            } else {
                // When the expectation is refused, the body is never written and the builder
                // already read is reused, so no second header read happens.
                exchange.c.f(exchange, true, false, null);

                if (exchange.b.f == null) {
                    exchange.f.c().k();
                }
            }
        } else {
            // With no body to send, the builder stays null and the headers are read after the
            // request is finished.
            exchange.c.f(exchange, true, false, null);
            invokeStartEvent = true;
            responseBuilder = null;
        }

        try {
            // Finishes the request, so the response read below starts only after all request bytes
            // are flushed.
            exchange.f.b();
        } catch (IOException e) {
            EventListener eventListener = exchange.d;
            okhttp3.internal.connection.RealCall call = exchange.c;
            eventListener.getClass();
            Intrinsics.checkNotNullParameter(call, "call");
            exchange.c(e);
            throw e;
        }

        if (responseBuilder == null) {
            // Reads the status and headers on every path that has none yet; invokeStartEvent is
            // cleared here, so it is false from this point on.
            responseBuilder = exchange.b(false);
            Intrinsics.checkNotNull(responseBuilder);
            if (invokeStartEvent) {
                // The 100-continue header wasn't supplied
                EventListener eventListener = exchange.d;
                okhttp3.internal.connection.RealCall call = exchange.c;
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
                invokeStartEvent = false;
            }
        }

        responseBuilder.a = request;
        responseBuilder.e = exchange.b.d;
        // k records when sending began and l when the headers arrived; the same pair is set again
        // on a re-read response.
        responseBuilder.k = sentRequestMillis;
        responseBuilder.l = System.currentTimeMillis();
        Response response = responseBuilder.a();
        int responseCode = response.e;
        // For example, a server that sends an unsolicited 100 and then a 200 gives 100 on the
        // first read, and the second read replaces response and responseCode with the 200. Only
        // one extra read is made.
        if (responseCode == 100) {
            // Server sent a 100-continue even though we did not request one.
            // Try again to read the actual response.
            Response.Builder continuedBuilder = exchange.b(false);
            Intrinsics.checkNotNull(continuedBuilder);
            if (invokeStartEvent) {
                EventListener eventListener = exchange.d;
                okhttp3.internal.connection.RealCall call = exchange.c;
                eventListener.getClass();
                Intrinsics.checkNotNullParameter(call, "call");
            }

            continuedBuilder.a = request;
            continuedBuilder.e = exchange.b.d;
            continuedBuilder.k = sentRequestMillis;
            continuedBuilder.l = System.currentTimeMillis();
            response = continuedBuilder.a();
            responseCode = response.e;
        }
        EventListener eventListener = exchange.d;
        okhttp3.internal.connection.RealCall call = exchange.c;
        eventListener.getClass();
        Intrinsics.checkNotNullParameter(call, "call");

        Response.Builder builder;
        ResponseBody responseBody;
        // The streamed body is skipped only when a is set and the code is 101; with a false, a 101
        // gets a codec body like any other code.
        if (this.a && responseCode == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            builder = new Response.Builder(response);
            responseBody = okhttp3.internal.Util.EMPTY_RESPONSE;
        } else {
            builder = new Response.Builder(response);
            try {
                // The body takes its type from the Content-Type header and its length from the
                // codec. It reads from the codec source, wrapped in ResponseBodySource with that
                // length.
                String contentType = Response.a(response, "Content-Type");
                long contentLength = exchange.f.d(response);
                okio.Source source = exchange.f.h(response);
                okhttp3.internal.connection.Exchange.ResponseBodySource responseSource = exchange.new ResponseBodySource(source, contentLength);
                responseBody = new okhttp3.internal.http.RealResponseBody(contentType, contentLength, new RealBufferedSource(responseSource));
            } catch (IOException e) {
                EventListener failedListener = exchange.d;
                okhttp3.internal.connection.RealCall failedCall = exchange.c;
                failedListener.getClass();
                Intrinsics.checkNotNullParameter(failedCall, "call");
                exchange.c(e);
                throw e;
            }
        }
        builder.g = responseBody;
        Response finalResponse = builder.a();

        // A case-insensitive "close" in either the request's or the response's Connection header
        // leads to k() on the codec's connection, the same call made when an expectation is
        // refused and exchange.b.f is null.
        if (kotlin.text.StringsKt.equals("close", finalResponse.a.d.a("Connection"), true)
                || kotlin.text.StringsKt.equals("close", Response.a(finalResponse, "Connection"), true)) {
            exchange.f.c().k();
        }

        // For 204 and 205, a body length above zero throws ProtocolException, while a length of 0
        // or -1, or no body, passes. For example, a 204 with length 5 gives "HTTP 204 had non-zero
        // Content-Length: 5".
        if (responseCode == 204 || responseCode == 205) {
            ResponseBody body = finalResponse.h;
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
