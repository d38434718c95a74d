/* Stand-in for the AE's Java API connection (no AE here): instead of a socket, each request is
   served against the JSON store file named by the system property ae.standin. Sign-in is not
   rebuilt: any logon is accepted. */
package com.uc4.communication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.uc4.communication.requests.Request;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Connection {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final Path store;
	private String user;

	private Connection(Path store) {
		this.store = store;
	}

	public static Connection open(String host, int port) throws IOException {
		String file = System.getProperty("ae.standin");
		if (file == null || Files.isReadable(Paths.get(file)) == false)
			throw new IOException("Cannot reach AE " + host + ":" + port + ": -Dae.standin must name a readable store file");
		return new Connection(Paths.get(file));
	}

	public void login(int client, String login, String dept, String password, String language) {
		user = login + "/" + dept;
	}

	public String getServerVersion() throws IOException {
		return read().version;
	}

	// The store is written back only when the request changed it
	public void sendRequestAndWait(Request req) throws IOException {
		AEStore ae = read();
		String before = GSON.toJson(ae);
		req.serve(ae, user);
		String after = GSON.toJson(ae);
		if (after.equals(before) == false)
			Files.write(store, after.getBytes(StandardCharsets.UTF_8));
	}

	public void close() {
		user = null;
	}

	private AEStore read() throws IOException {
		return GSON.fromJson(new String(Files.readAllBytes(store), StandardCharsets.UTF_8), AEStore.class);
	}
}
