/*
 * Stand-in for the message platform that the commModule client (CommClient, used by the SuperSMS
 * MessageBroker) links to; the platform is not in this project. It accepts links on a port, prints each
 * message it receives with the link id, and sends each line typed on its standard input to every
 * identified link. Wire as CommClient writes it: int type, int length, length bytes of GBK text
 * (1 = link id, 2 = message, 3 = heartbeat).
 *   stubs/run stubs.comm.CommServer PORT
 */
package stubs.comm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommServer {
	final ServerSocket server;
	final PrintStream out;
	final List<Link> links = new CopyOnWriteArrayList<Link>();

	class Link extends Thread {
		final Socket socket;
		final DataOutputStream dos;
		volatile String id;

		Link(Socket socket) throws IOException {
			this.socket = socket;
			dos = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			setDaemon(true);
		}

		public void run() {
			try (DataInputStream dis = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
				while (true) {
					int type = dis.readInt();
					byte[] b = new byte[dis.readInt()];
					dis.readFully(b);
					String text = new String(b, "GBK");
					if (type == 1) {
						id = text;
						out.println("link " + id + " connected");
					} else if (type == 2) {
						out.println(id + ": " + text);
					}
				}
			} catch (IOException e) {
				// the peer closed the link or the server is closing
			}
			links.remove(this);
			if (id != null) {
				out.println("link " + id + " closed");
			}
			close();
		}

		synchronized boolean send(String text) {
			try {
				byte[] b = text.getBytes("GBK");
				dos.writeInt(2);
				dos.writeInt(b.length);
				dos.write(b);
				dos.flush();
				return true;
			} catch (IOException e) {
				close();
				return false;
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	public CommServer(int port, PrintStream out) throws IOException {
		this.server = new ServerSocket(port);
		this.out = out;
		Thread acceptor = new Thread("CommServer accept") {
			public void run() {
				try {
					while (true) {
						Link link = new Link(server.accept());
						links.add(link);
						// close() may already have passed the links: one accepted while it ran is closed here
						if (server.isClosed()) {
							link.close();
						}
						link.start();
					}
				} catch (IOException e) {
					// closed
				}
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Sends each line read to every identified link, until the input ends. */
	public void sendLines(BufferedReader in) throws IOException {
		String line;
		while ((line = in.readLine()) != null) {
			int sent = 0;
			for (Link link : links) {
				if (link.id != null && link.send(line)) {
					sent++;
				}
			}
			out.println("sent to " + sent + " link(s)");
		}
	}

	/** Stops accepting and closes every link. */
	public void close() throws IOException {
		server.close();
		for (Link link : links) {
			link.close();
		}
	}

	public static void main(String[] args) throws Exception {
		CommServer server = new CommServer(Integer.parseInt(args[0]), System.out);
		System.out.println("listening on port " + args[0]);
		server.sendLines(new BufferedReader(new InputStreamReader(System.in)));
		// Without input (e.g. started in the background) it goes on serving until killed.
		Thread.currentThread().join();
	}
}
