/*
 * Sets archive key 2 in the schedule header to the given text, printing the old and new value
 * first unless Skip is set.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class Arch2Update extends GenericUpdate {

	public Arch2Update(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, String Value)
	{
		if (announce(Skip, "Archive Key 2", sched.header().getArchiveKey2(), Value))
			sched.header().setArchiveKey2(Value);
	}
}
