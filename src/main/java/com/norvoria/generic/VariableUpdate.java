/*
 * Edits the schedule's variables through the entry helpers: addAttr adds a name or overwrites it,
 * updAttr only overwrites a name already there, and delAttr removes one.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class VariableUpdate extends GenericUpdate {

	public VariableUpdate(Schedule sched)
	{
		super(sched);
	}

	// "NAME,VALUE": adds the variable, or sets it if it exists
	public void addAttr(boolean Skip, String Input)
	{
		putEntry(Skip, sched.values(), "Variable", Input, false);
	}

	// "NAME"
	public void delAttr(boolean Skip, String Name)
	{
		removeEntry(Skip, sched.values(), "Variable", Name);
	}

	// "NAME,VALUE": sets a variable that exists
	public void updAttr(boolean Skip, String Input)
	{
		// A name that is not there prints "Not found" and leaves the variables as they were.
		putEntry(Skip, sched.values(), "Variable", Input, true);
	}
}
