/*
 * Gives each test a fresh temporary copy of the sample JSON store and two ways to call
 * GoRunCommand.main against it. run captures stdout inside this JVM and always prepends LOGON.
 * exit starts a child JVM for the paths that end in System.exit and passes its arguments exactly
 * as given.
 */
package com.norvoria.specifics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;

/* Runs GoRunCommand on a temporary copy of the sample store. */
public abstract class StoreTest {

	static final String[] LOGON = {"-host", "localhost", "-port", "2217", "-client", "100", "-login", "ADMIN", "-dept", "ADMIN", "-pwd", "secret"};
	Path store;
	String exitOutput;

	@Before
	public void copyStore() throws Exception
	{
		store = Files.createTempFile("ae", ".json");
		Files.copy(Paths.get("stubs/ae-sample.json"), store, StandardCopyOption.REPLACE_EXISTING);
		// Connection.open reads the store path from this property, so every run in this JVM uses
		// this test's fresh copy.
		System.setProperty("ae.standin", store.toString());
	}

	@After
	public void deleteStore() throws Exception
	{
		Files.delete(store);
	}

	static String[] withLogon(String... args)
	{
		List<String> all = new ArrayList<String>(Arrays.asList(LOGON));
		all.addAll(Arrays.asList(args));
		return all.toArray(new String[0]);
	}

	// main's output, run in this JVM
	String run(String... args) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			GoRunCommand.main(withLogon(args));
		} finally {
			// System.out is restored in finally so that a failing main does not leave it captured
			// for later tests.
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	// main's exit code, for the paths where it calls System.exit; its output goes to exitOutput
	int exit(String... args) throws Exception
	{
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), "-Dae.standin=" + store, GoRunCommand.class.getName());
		pb.command().addAll(Arrays.asList(args));
		Process p = pb.redirectErrorStream(true).start();
		// The output is read to the end before waitFor, so a child that fills the pipe cannot
		// block.
		exitOutput = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return p.waitFor();
	}

	String store() throws Exception
	{
		return new String(Files.readAllBytes(store), StandardCharsets.UTF_8);
	}
}
