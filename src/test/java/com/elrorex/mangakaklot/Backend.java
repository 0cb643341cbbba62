package com.elrorex.mangakaklot;

import com.elrorex.mangakaklot.config.apiClient;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * A local backend for the tests, which apiClient is pointed at while a test runs: answers the
 * manga.php queries that a test set or fails those it failed, [] to the others, and a small PNG to
 * any image; it keeps each query that it was asked. As a rule, it also does the host's part
 * (Host.startPicasso).
 */
public class Backend extends ExternalResource {

    /**
     * Served for any path ending in .png, so image loads finish without leaving the machine.
     */
    private static final ByteString PNG = ByteString.decodeBase64(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQ63gKAAJTAYzS8q3uAAAAAElFTkSuQmCC");
    public final MockWebServer server = new MockWebServer();
    public final List<String> queries = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, MockResponse> failures = new ConcurrentHashMap<>();

    @Override
    protected void before() throws IOException {
        Host.startPicasso();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start();
        // getApi sees the changed URL and rebuilds Retrofit. Activities built after this point
        // talk to this server.
        apiClient.BASE_URL = server.url("/").toString();
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Sets the answer to a query such as "Last_chapter" or "mangaid=1&chapnum=2"; JSON may be
     * written with ' for ".
     */
    public Backend answer(String query, String json) {
        // For example, {'ID':'1'} becomes {"ID":"1"}. A ' inside a value also becomes ".
        answers.put(query, json.replace('\'', '"'));
        // The latest call wins: an answer clears an earlier failure for the same query.
        failures.remove(query);
        return this;
    }

    /**
     * Fails a query with the given error status or dropped connection, until answer sets it again.
     */
    public Backend fail(String query, MockResponse failure) {
        failures.put(query, failure);
        return this;
    }

    public Callable<Boolean> asked(final String query) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Meant to be polled, for example by Host.waitFor, until the query has been made.
                return queries.contains(query);
            }
        };
    }

    public String image(String name) {
        return server.url("/" + name).toString();
    }

    private MockResponse answer(RecordedRequest request) {
        // Image requests are not added to queries.
        if (request.getRequestUrl().encodedPath().endsWith(".png")) {
            return new MockResponse().setBody(new Buffer().write(PNG));
        }
        // Queries match as exact strings, so parameter order matters: "mangaid=7&chapnum=3" does
        // not match "chapnum=3&mangaid=7".
        String query = request.getRequestUrl().query();
        queries.add(query);
        if (failures.containsKey(query)) {
            return failures.get(query);
        }
        String json = answers.get(query);
        // An unset query gets [], which Gson reads as an empty list.
        return new MockResponse().setBody(json == null ? "[]" : json);
    }
}
