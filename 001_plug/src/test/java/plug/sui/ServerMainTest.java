/*
 * Runs the server on a free port in a daemon thread and checks, as a client, that each command
 * line gets one reply line and then a line holding only a dot, even when the model file does not
 * exist.
 */
package plug.sui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class ServerMainTest {

    static Socket connect(int port) throws Exception {
        // Up to 51 attempts 100 ms apart, about 5 seconds, since the server thread may not be
        // listening yet.
        for (int i = 0; ; i++) {
            try {
                return new Socket(InetAddress.getLoopbackAddress(), port);
            } catch (ConnectException e) {
                assertTrue(i < 50, "server not started");
                Thread.sleep(100);
            }
        }
    }

    @Test
    void answersEachCommandLineOfAClient() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed so the server can bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Thread server = new Thread(() -> ServerMain.main(new String[] {"-p", String.valueOf(port)}));
        server.setDaemon(true);
        server.start();
        try (Socket socket = connect(port); PrintStream out = new PrintStream(socket.getOutputStream(), true);
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()))) {
            out.println("-m ../examples/traffic.kripke");
            out.println("-m ../examples/none.kripke");
            assertEquals("exploration: 3 configurations, 3 transitions", in.readLine());
            assertEquals(".", in.readLine());
            assertEquals("No model file ../examples/none.kripke", in.readLine());
            assertEquals(".", in.readLine());
        }
    }
}
