package net.velnovia.client;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.velnovia.core.ClientSettings;
import net.velnovia.core.archive.ArchivedQuake;

/** Serves archive lines once on loopback, with the client's settings pointed at it. */
public final class LoopbackArchive {

    private LoopbackArchive() {
    }

    /** @return a client connected to a server that sends these lines and closes */
    public static VelnoViaClient connect(String... lines) throws IOException {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        ClientSettings.serverAddress = server.getInetAddress().getHostAddress();
        ClientSettings.serverPort = server.getLocalPort();
        Thread serving = new Thread(() -> {
            try (server; Socket socket = server.accept(); OutputStream out = socket.getOutputStream()) {
                out.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        serving.setDaemon(true);
        serving.start();
        VelnoViaClient client = new VelnoViaClient();
        client.connect();
        return client;
    }

    /** @return the first quake the client reads from a server sending these lines */
    public static ArchivedQuake receive(String... lines) throws Exception {
        BlockingQueue<ArchivedQuake> quakes = new LinkedBlockingQueue<>();
        VelnoViaClient client = connect(lines);
        client.addListener(quakes::add);
        client.start();
        ArchivedQuake quake = quakes.poll(30, TimeUnit.SECONDS);
        if (quake == null) {
            throw new AssertionError("No quake arrived");
        }
        return quake;
    }
}
