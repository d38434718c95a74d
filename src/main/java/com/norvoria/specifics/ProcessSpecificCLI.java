/*
 * Turns the tool's own options into public static fields that the rest of the program reads. Every
 * public non-final static field except SIMULATE and IS_FILTERS becomes an option named by its
 * lower-cased name, so adding a field adds an option. processSpecificParameters must run before
 * any field is read, and it returns false instead of throwing on bad input.
 */
package com.norvoria.specifics;

import com.norvoria.cli.ProcessStandardCLI;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public class ProcessSpecificCLI {

	public static final int RETURNCODECREDERROR = 1;
	public static final int RETURNCODEPARAMERROR = 2;

	/* Each option is its field's name in lower case: -name, -f_active, -u_title ... */
	// Search (required)
	public static String NAME;
	// Schedule filters (regular expressions; Y or N for F_ACTIVE and F_GENATRUNTIME)
	public static String F_NAME, F_ACTIVE, F_ARCHIVE1, F_ARCHIVE2, F_TITLE, F_QUEUE, F_GENATRUNTIME;
	public static String F_METADATA_NAME, F_METADATA_VALUE, F_VARIABLE_NAME, F_VARIABLE_VALUE;
	// Task filters (regular expressions)
	public static String F_TASKNAME, F_TASKNUMBER;
	// Displays
	public static boolean D_ATTRIBUTES, D_STATS, D_HEADER, D_VARIABLES, D_PROCESS, D_RUNTIME, D_SPECIFIC;
	public static boolean D_TASKCALE_CAL, D_TASKCALE_VAR, D_TASKCALE_RES, D_TASKCALE_RUNTIME;
	// Task updates
	public static boolean U_TASK_CLEAR, U_TASK_DEL, U_RELOAD, U_RESTORE_PREVIOUS;
	public static String U_TASK_ADD, U_TASKCALECONDITION, U_TASKCALE_DEL, U_TASKCALE_UPD, U_TASKCALE_ADD;
	public static String U_TASKSTATUS, U_STARTTIME, U_NEXTSTARTTIME;
	public static int U_RESTORE_VERSION;
	// General updates
	public static String U_GENERATEATRUNTIME, U_ACTIVE, U_TITLE, U_ARCH1, U_ARCH2;
	public static String U_ADD_VARIABLE, U_DEL_VARIABLE, U_UPD_VARIABLE, U_ADD_MDATA, U_DEL_MDATA;
	public static String U_QUEUE, U_TZ, U_PROCESS, U_DEACT_MODE, U_DEACT_STATUS, U_INTACCOUNT;
	public static int U_MAXNUMBERRUN, U_PRIORITY, U_DEACT_DELAY;
	// Without -commit nothing is saved: SIMULATE is its opposite
	public static boolean COMMIT;
	/**
	 * Not an option: it is set from COMMIT once every field has been read.
	 */
	public static boolean SIMULATE;
	// True when any schedule filter is given (not the task filters)
	public static boolean IS_FILTERS;

	private static final String USAGE = " %% Usage: -host HOST -port PORT -client CLIENT -login LOGIN -dept DEPT -pwd PASSWORD [-lang L] -name NAME [-f_... FILTER] [-d_...] [-u_... VALUE] [-commit] (see README)";

	/**
	 * Starts from the logon options, so the whole command line, logon values included, parses
	 * without an unknown-option error.
	 */
	private Options options = ProcessStandardCLI.stdOptions();

	public ProcessSpecificCLI(String[] args)
	{
		for (Field f : optionFields())
		{
			// The field's type decides the option's shape: a boolean field is a flag with no value
			// and any other field takes one argument; only NAME is required, so a line without
			// -name fails to parse.
			Option opt = new Option(f.getName().toLowerCase(), f.getType() != boolean.class, "");
			opt.setRequired(f.getName().equals("NAME"));
			options.addOption(opt);
		}
	}

	/**
	 * Sets every option field from the command line: "" for a string, -1 for a number, false for
	 * a flag that is not given. false, after a line naming the fault and the usage, on a fault.
	 */
	public boolean processSpecificParameters(String[] args) throws IllegalAccessException
	{
		CommandLine cl;
		String Current = "";
		try {
			cl = new DefaultParser().parse(options, args);
			// Reset before the loop because the fields are static and keep what an earlier call
			// set.
			IS_FILTERS = false;
			for (Field f : optionFields())
			{
				Current = f.getName().toLowerCase();
				// An absent int option parses the default "-1", so absent numbers read -1; a given
				// non-number such as "-u_priority high" throws NumberFormatException.
				if (f.getType() == boolean.class)
					f.set(null, cl.hasOption(Current));
				else if (f.getType() == int.class)
					f.set(null, Integer.parseInt(cl.getOptionValue(Current, "-1")));
				else
					f.set(null, cl.getOptionValue(Current, ""));
				
				// Only schedule filters count: -f_name sets IS_FILTERS, but -f_taskname and
				// -f_tasknumber do not.
				if (Current.startsWith("f_") && (Current.startsWith("f_task") == false) && cl.hasOption(Current))
					IS_FILTERS = true;
			}
		} catch (ParseException e) {
			System.out.println(" -- Error: "+e.getMessage());
			System.out.println(USAGE);
			return false;
		} catch (NumberFormatException e) {
			// Current still holds the option being read when parseInt failed, so the message names
			// it, e.g. "-u_priority takes a number".
			System.out.println(" -- Error: -"+Current+" takes a number: "+e.getMessage());
			System.out.println(USAGE);
			return false;
		}
		SIMULATE = (COMMIT == false);
		return true;
	}

	// The public static fields that are set from options
	private static List<Field> optionFields()
	{
		List<Field> Fields = new ArrayList<Field>();
		for (Field f : ProcessSpecificCLI.class.getFields())
		{
			// getFields returns only public fields, so the private options and USAGE never show
			// up; final constants and the two fields derived here are then dropped.
			if ((Modifier.isFinal(f.getModifiers()) == false) && (f.getName().equals("SIMULATE") == false) && (f.getName().equals("IS_FILTERS") == false))
				Fields.add(f);
		}
		return Fields;
	}
}
