/*
 * Replaces the schedule's whole process text with the given value, after announcing the old and
 * new text.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class ProcessUpdate extends GenericUpdate {

	public ProcessUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, String Value)
	{
		if (announce(Skip, "Process", sched.getProcess(), Value))
			sched.setProcess(Value);
	}
}
