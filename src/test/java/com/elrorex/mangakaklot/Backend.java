package com.elrorex.mangakaklot;

import com.elrorex.mangakaklot.config.apiClient;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * A local backend for the tests, which apiClient is pointed at: answers the manga.php queries that
 * a test set, [] to the others, and a small PNG to any image; it keeps each query that it was asked.
 */
public class Backend extends Dispatcher {

    private static final ByteString PNG = ByteString.decodeBase64(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQ63gKAAJTAYzS8q3uAAAAAElFTkSuQmCC");
    public final MockWebServer server = new MockWebServer();
    public final List<String> queries = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    public Backend() throws IOException {
        server.setDispatcher(this);
        server.start();
        apiClient.BASE_URL = server.url("/").toString();
    }

    /**
     * Sets the answer to a query such as "Last_chapter" or "mangaid=1&chapnum=2"; JSON may be
     * written with ' for ".
     */
    public Backend answer(String query, String json) {
        answers.put(query, json.replace('\'', '"'));
        return this;
    }

    public String image(String name) {
        return server.url("/" + name).toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getRequestUrl().encodedPath().endsWith(".png")) {
            return new MockResponse().setBody(new Buffer().write(PNG));
        }
        String query = request.getRequestUrl().query();
        queries.add(query);
        String json = answers.get(query);
        return new MockResponse().setBody(json == null ? "[]" : json);
    }
}
