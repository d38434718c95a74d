/*
 * Turns the logon options into a logged-on AE connection and an ObjectBroker over it, after
 * checking the AE version against a minimum. The constructor does all the work; the getters then
 * return the credentials and the broker, both null when it stopped early, so callers must check
 * them before use. A missing option stops before any connection is opened, and a version that is
 * too old closes the connection again.
 */
package com.norvoria.cli;

import com.norvoria.AECredentials;
import com.norvoria.objects.ObjectBroker;
import com.uc4.communication.Connection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.ParseException;

public class StandardInitiator {

	private AECredentials creds;
	private ObjectBroker broker;

	/**
	 * Builds the credentials from the logon options, logs on and checks the AE's version. The
	 * credentials stay null when a logon option is missing or the AE is older than minAEVersion.
	 */
	public StandardInitiator(String[] args, String minAEVersion, boolean displayLogon) throws IOException, ParseException
	{
		CommandLine cl = ProcessStandardCLI.processStdCredentials(args);
		List<String> Missing = new ArrayList<String>();
		for (String opt : ProcessStandardCLI.LOGON)
		{
			if (cl.hasOption(opt) == false)
				Missing.add("-"+opt);
		}
		if (Missing.size() > 0)
		{
			// All missing options are listed on one line, e.g. " -- Error: Missing Logon
			// Option(s): -port -pwd".
			System.out.println(" -- Error: Missing Logon Option(s): "+String.join(" ", Missing));
			return;
		}
		// port and client must be whole numbers, or parseInt throws NumberFormatException out of
		// the constructor.
		AECredentials ac = new AECredentials(cl.getOptionValue("host"), Integer.parseInt(cl.getOptionValue("port")), Integer.parseInt(cl.getOptionValue("client")),
				cl.getOptionValue("login"), cl.getOptionValue("dept"), cl.getOptionValue("pwd"), cl.getOptionValue("lang", "E"));
		
		Connection conn = Connection.open(ac.host, ac.port);
		conn.login(ac.client, ac.login, ac.department, ac.password, ac.language);
		String Version = conn.getServerVersion();
		if (isOlder(Version, minAEVersion))
		{
			System.out.println(" -- Error: AE Version "+Version+" is older than the minimum supported version "+minAEVersion);
			conn.close();
			return;
		}
		if (displayLogon)
			System.out.println(" ++ Logged on to AE "+ac.host+":"+ac.port+" Client "+ac.client+" as "+ac.login+"/"+ac.department+" (AE Version "+Version+")");
		// Set only after every check has passed, so a non-null getCreds means a logged-on
		// connection of an accepted version.
		creds = ac;
		broker = new ObjectBroker(conn);
	}

	// Compares the numbers of two versions from left to right: "9.4.1" is older than "12.0"
	private static boolean isOlder(String Version, String Minimum)
	{
		String[] v = Version.split("\\D+");
		String[] m = Minimum.split("\\D+");
		// Only as many parts as the minimum has are compared, and a version part that is not there
		// counts as 0: "11" against "11.2" gives 11=11, then 0<2, so older, while "11.2.5" against
		// "11.2" is not older.
		for (int i=0;i<m.length;i++)
		{
			int a = (i < v.length) ? Integer.parseInt(v[i]) : 0;
			int b = Integer.parseInt(m[i]);
			if (a != b)
				return a < b;
		}
		return false;
	}

	public AECredentials getCreds()
	{
		return creds;
	}

	public ObjectBroker getBroker()
	{
		return broker;
	}
}
