package indiatimes.android.view.fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.nio.file.Paths;

import contentserver.ContentServer;

/** Test classes that drive the app against the content stand-in: one server with the shipped content per class. */
public abstract class WithContentServer {
    protected static ContentServer server;

    @BeforeClass
    public static void startContentServer() throws Exception {
        server = ContentServer.start(0, Paths.get("stubs/content-server/content.json"));
        System.setProperty("content.server", server.baseUrl());
    }

    @AfterClass
    public static void stopContentServer() {
        System.clearProperty("content.server");
        server.stop();
    }
}
