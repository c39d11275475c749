/*
 * Stand-in for the VelnoVia server, for trying the client on this machine. It is not the real
 * server: it only serves a file of archived quakes.
 *
 * Run: java stubs/ArchiveServer.java FILE [PORT]
 *
 * It listens on 127.0.0.1 (port 38000 unless given) and sends each client that connects the quake
 * lines of FILE, UTF-8, leaving out blank lines and lines starting with '#', then closes the
 * connection.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public final class ArchiveServer {

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/ArchiveServer.java FILE [PORT]");
            System.exit(2);
        }
        Path file = Path.of(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 38000;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("Serving " + file + " on " + server.getLocalSocketAddress());
            while (true) {
                try (Socket client = server.accept(); OutputStream out = client.getOutputStream()) {
                    List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
                    StringBuilder quakes = new StringBuilder();
                    for (String line : lines) {
                        if (!line.isBlank() && !line.startsWith("#")) {
                            quakes.append(line).append('\n');
                        }
                    }
                    out.write(quakes.toString().getBytes(StandardCharsets.UTF_8));
                    System.out.println("Sent the archive to " + client.getRemoteSocketAddress());
                } catch (IOException e) {
                    System.err.println("Client failed: " + e.getMessage());
                }
            }
        }
    }
}
