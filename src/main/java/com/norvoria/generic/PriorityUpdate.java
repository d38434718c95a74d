/*
 * Sets the schedule's priority attribute to the given number, unchecked, after announcing the old
 * and new value.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class PriorityUpdate extends GenericUpdate {

	public PriorityUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, int Value)
	{
		if (announce(Skip, "Priority", sched.attributes().getPriority(), Value))
			sched.attributes().setPriority(Value);
	}
}
