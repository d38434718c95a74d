/*
 * Holds the logon values for one AE connection, fixed once built; StandardInitiator fills it from
 * the command line and logs on with these same fields.
 */
package com.norvoria;

public class AECredentials {

	public final String host;
	public final int port;
	public final int client;
	public final String login;
	public final String department;
	public final String password;
	public final String language;

	public AECredentials(String host, int port, int client, String login, String department, String password, String language)
	{
		this.host = host;
		this.port = port;
		this.client = client;
		this.login = login;
		this.department = department;
		this.password = password;
		this.language = language;
	}
}
