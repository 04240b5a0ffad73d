/*
 * Serves one connected client until it closes its side, running each received line as a PlugCLI
 * command on the client's output.
 */
package plug.sui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import plug.cli.PlugCLI;

/** Answers each PlugCLI command line that a client sends with what PlugCLI prints, then a line ".". */
public class ServerAPI {
    private final Socket socket;

    public ServerAPI(Socket socket) {
        this.socket = socket;
    }

    public void run() throws IOException {
        try (Socket client = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
             PrintStream out = new PrintStream(client.getOutputStream(), true, StandardCharsets.UTF_8)) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // Splitting on whitespace honours no quotes, so no argument can hold a space.
                PlugCLI.run(line.trim().split("\\s+"), out);
                out.println(".");
            }
        }
    }
}
