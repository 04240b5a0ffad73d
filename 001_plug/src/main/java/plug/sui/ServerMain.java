/*
 * A command-line TCP server that parses its options with args4j, prints the PlugCLI help on
 * request or on a parse error, and otherwise listens on the given port, which is 3456 by default.
 * Clients are served one at a time on the accepting thread: ServerAPI.run is called directly, so
 * the next accept waits until it returns. The loop ends only when an IOException is thrown.
 */
package plug.sui;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.Option;

import plug.cli.PlugCLI;

class ServerMain {

    @Option(name = "-p", aliases = "--port-number", usage = "The port number")
    int portNumber = 3456;

    @Option(name = "-h", aliases = "--help", usage = "Print this help message and exists", help = true)
    boolean help;

    public static void main(String[] args) {
        ServerMain server = new ServerMain();
        try {
            new CmdLineParser(server).parseArgument(args);
        } catch (CmdLineException e) {
            System.err.println(e.getMessage());
            // A bad argument prints the parser message and then falls through to the help text
            // instead of starting the server.
            server.help = true;
        }
        server.run();
    }

    void run() {
        if (help) {
            PlugCLI.printHelp(System.out);
            return;
        }
        try {
            ServerSocket serverSocket = new ServerSocket(portNumber);
            while (true) {
                Socket socket = serverSocket.accept();
                System.out.println("Client connected on " + socket.toString());
                new ServerAPI(socket).run();
            }
        } catch (IOException e) {
            e.printStackTrace(System.err);
        }
    }
}
