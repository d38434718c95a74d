/*
 * Defines the logon options and pulls them out of a full command line, so they can be parsed apart
 * from the tool's own options; StandardInitiator calls processStdCredentials, and
 * ProcessSpecificCLI starts its own option set from stdOptions.
 */
package com.norvoria.cli;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class ProcessStandardCLI {

	// Logon options, all required; -lang is optional
	public static final String[] LOGON = {"host", "port", "client", "login", "dept", "pwd"};

	/**
	 * Every logon option, -lang included, takes one value; none is marked required here, so a
	 * missing one is caught by the caller and not by the parser.
	 */
	public static Options stdOptions()
	{
		Options options = new Options();
		for (String opt : LOGON)
			options.addOption(opt, true, "");
		options.addOption("lang", true, "");
		return options;
	}

	/**
	 * Reads the logon options. The specific options share the command line, so every other
	 * option, and the value that follows it, is left aside.
	 */
	public static CommandLine processStdCredentials(String[] args) throws ParseException
	{
		Options options = stdOptions();
		List<String> StdArgs = new ArrayList<String>();
		for (int i=0;i<args.length;i++)
		{
			if (args[i].startsWith("-") && options.hasOption(args[i].substring(1)))
			{
				StdArgs.add(args[i]);
				if (i+1 < args.length)
					StdArgs.add(args[++i]);
			}
		}
		return new DefaultParser().parse(options, StdArgs.toArray(new String[0]));
	}
}
