/*
 * Opens a socket to the configured server and reads its lines on a separate thread. Each line is
 * parsed into an ArchivedQuake and passed to every registered listener in the order they were
 * added. The calls go connect, then start; if connect never succeeded, start reads nothing. A line
 * that fails to parse is logged and skipped, so the stream keeps going. shutdown closes the
 * socket, which makes the pending read fail and ends the loop, and then exits the JVM.
 */
package net.velnovia.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.velnovia.core.ClientSettings;
import net.velnovia.core.archive.ArchivedEvent;
import net.velnovia.core.archive.ArchivedQuake;
import net.velnovia.utils.NamedThreadFactory;

import org.tinylog.Logger;

/**
 * Connection to the VelnoVia server. The server sends one archived quake a line, UTF-8, fields
 * split by ';': origin ms;lat;lon;depth km;magnitude;max ratio;agency;region;event;event;... where
 * each event is lat,lon,max ratio,P-wave time ms.
 */
public final class VelnoViaClient {

    /**
     * A copy-on-write list lets a listener be added while the reading thread is iterating, without
     * a ConcurrentModificationException.
     */
    private final List<Consumer<ArchivedQuake>> listeners = new CopyOnWriteArrayList<>();

    /**
     * The field is volatile so that a socket set by connect on one thread is seen by start and
     * shutdown on other threads.
     */
    private volatile Socket socket;

    /** The listener gets each archived quake as it arrives, on the reading thread. */
    public void addListener(Consumer<ArchivedQuake> listener) {
        listeners.add(listener);
    }

    public void connect() throws IOException {
        socket = new Socket(ClientSettings.serverAddress, ClientSettings.serverPort);
    }

    /** Reads the server's lines on a thread of their own; without a connection nothing is read. */
    public void start() {
        // Reading the field once into a local means the null check and the later use see the same
        // socket.
        Socket connected = socket;
        if (connected != null) {
            new NamedThreadFactory("VelnoVia client reader").newThread(() -> read(connected)).start();
        }
    }

    private void read(Socket connected) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connected.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                ArchivedQuake quake;
                try {
                    // parse throws IllegalArgumentException for a bad field or value count and
                    // NumberFormatException for a bad number. Both are RuntimeExceptions, so this
                    // one catch handles them.
                    quake = parse(line);
                } catch (RuntimeException e) {
                    Logger.warn("Skipping a line from the server that does not parse: {} ({})", line, e.getMessage());
                    continue;
                }
                listeners.forEach(listener -> listener.accept(quake));
            }
        } catch (IOException e) {
            // After shutdown closes the socket, readLine fails with an IOException. isClosed is
            // then true, so this expected failure is not logged as a lost connection.
            if (!connected.isClosed()) {
                Logger.error(e, "Connection to the server lost");
            }
        }
    }

    static ArchivedQuake parse(String line) {
        // split drops trailing empty strings. A line ending in an empty region, such as
        // "1;2;3;4;5;6;X;", gives 7 fields and is rejected. A quake with no events has exactly 8
        // fields.
        String[] fields = line.split(";");
        if (fields.length < 8) {
            throw new IllegalArgumentException("a quake needs at least 8 fields, found " + fields.length);
        }
        List<ArchivedEvent> events = new ArrayList<>();
        // Every field from index 8 on is one event with exactly four comma-separated values, for
        // example "35.1,139.2,12.5,1000".
        for (int i = 8; i < fields.length; i++) {
            String[] values = fields[i].split(",");
            if (values.length != 4) {
                throw new IllegalArgumentException("an event needs 4 values: " + fields[i]);
            }
            events.add(new ArchivedEvent(Double.parseDouble(values[0]), Double.parseDouble(values[1]),
                    Double.parseDouble(values[2]), Long.parseLong(values[3])));
        }
        // Fields 0 to 7 map in order to origin, latitude, longitude, depth, magnitude, max ratio,
        // agency code and region. The agency code may be an empty string.
        return new ArchivedQuake(Long.parseLong(fields[0]), Double.parseDouble(fields[1]),
                Double.parseDouble(fields[2]), Double.parseDouble(fields[3]), Double.parseDouble(fields[4]),
                Double.parseDouble(fields[5]), fields[6], fields[7], events);
    }

    /** Closes the connection and ends the program. */
    public void shutdown() {
        Socket connected = socket;
        if (connected != null) {
            try {
                connected.close();
            } catch (IOException e) {
                Logger.warn(e, "Unable to close the connection");
            }
        }
        // The program exits even when closing the socket failed.
        System.exit(0);
    }
}
