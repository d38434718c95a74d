/*
 * Sets archive key 1 in the schedule header to the given text, printing the old and new value
 * first unless Skip is set.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class Arch1Update extends GenericUpdate {

	public Arch1Update(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, String Value)
	{
		if (announce(Skip, "Archive Key 1", sched.header().getArchiveKey1(), Value))
			sched.header().setArchiveKey1(Value);
	}
}
