/*
 * Sends one command string to a connected socket peer, then closes the connection. The constructor
 * wraps the socket's streams in a reader and an auto-flushing writer. run builds the command from
 * the prefix, app name and arguments, writes it with no line terminator, and drops the socket.
 */
package support.interoper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

class serverThread extends Thread {
	Socket clientRequest;
	BufferedReader input;
	PrintWriter output;
	String prefix = "loadApp";
	String appname = "";
	String command = "";
	String[] args = null;

	public serverThread(Socket ss, String prefix, String appname, String[] args) {
		clientRequest = ss;
		this.prefix = prefix;
		this.appname = appname;
		this.args = args;
		try {
			InputStreamReader inStreamReader = new InputStreamReader(clientRequest.getInputStream());
			OutputStreamWriter outStreamWriter = new OutputStreamWriter(clientRequest.getOutputStream());
			input = new BufferedReader(inStreamReader);
			output = new PrintWriter(outStreamWriter, true);
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
	}

	// Sends the command once, then closes the socket
	public void run() {
		boolean quit = false;
		while (!quit) {
			try {
				// With prefix "EXIT" the app name is left out, but any arguments are still
				// appended.
				if (prefix.equals("EXIT")) {
					command = prefix;
				} else {
					command = prefix + "#" + appname;
				}
				if (args != null) {
					for (int i = 0; i < args.length; i++) {
						// For prefix "loadApp", app name "edit" and args {"a","b"} the command
						// becomes "loadApp#edit#a#b".
						command = command + "#" + args[i];
					}
				}
				System.out.println("发送command=" + command);
				output.print(command);
				output.flush();
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}

			quit = true;
			try {
				clientRequest.close();
				clientRequest = null;
			} catch (IOException e) {
				System.out.println(e.getMessage());
			}
			command = null;

		} // while
	}// run
}
