/*
 * Base for the field updates: a subclass holds the opened schedule and calls announce before it
 * writes, so one Skip flag both silences the message and blocks the write. Bad input gets a %%
 * line instead of an exception, so later updates on the same object still run.
 */
package com.norvoria.generic;

import com.norvoria.std.utils.consistencyUtils;
import com.uc4.api.objects.Schedule;

import java.util.Map;

/* The work the update classes share: each changes the opened object in memory only. */
public abstract class GenericUpdate {

	protected Schedule sched;

	public GenericUpdate(Schedule sched)
	{
		this.sched = sched;
	}

	// Prints the change; true when it is to be made
	protected boolean announce(boolean Skip, String Label, Object OldValue, Object NewValue)
	{
		if (Skip == false)
			System.out.println("\t ++ UPDATE: Changing "+Label+" on Object "+sched.getName()+" From: "+OldValue+" To: "+NewValue);
		// The result is just the negation of Skip, so a caller writes exactly when the message was
		// printed.
		return Skip == false;
	}

	protected void refuse(String Label, String Reason)
	{
		System.out.println("\t\t %% "+Label+" Unchanged. "+Reason);
	}

	// "Y" or "N", ignoring case, as the filters read them; null for anything else
	protected Boolean readFlag(String Label, String Value)
	{
		// "y" gives true and "n" gives false; "maybe" prints the refusal and returns null, which
		// callers test before they use the value.
		if (Value.equalsIgnoreCase("Y") || Value.equalsIgnoreCase("N"))
			return Value.equalsIgnoreCase("Y");
		refuse(Label, "Input not recognized (Y or N):"+Value);
		return null;
	}

	// "NAME,VALUE" into a list of named values: a new name is added only when MustExist is false
	protected void putEntry(boolean Skip, Map<String, String> Entries, String Label, String Input, boolean MustExist)
	{
		// Empty parts are kept: "&ENV#,TEST" gives two values and "&ENV#," gives an empty value,
		// while "&ENV#" or "A,B,C" prints a %% line and changes nothing.
		String[] Entry = consistencyUtils.getGenericPattern(Input, 2, ",");
		if (Entry == null)
			return;
		if (MustExist && (Entries.containsKey(Entry[0]) == false))
			refuse(Label, "Not found: "+Entry[0]);
		else if (announce(Skip, Label+" "+Entry[0], Entries.get(Entry[0]), Entry[1]))
			Entries.put(Entry[0], Entry[1]);
	}

	protected void removeEntry(boolean Skip, Map<String, String> Entries, String Label, String Name)
	{
		if (Entries.containsKey(Name) == false)
			refuse(Label, "Not found: "+Name);
		else if (announce(Skip, Label+" "+Name, Entries.get(Name), "(deleted)"))
			Entries.remove(Name);
	}
}
