/*
 * Sets the schedule header's active flag from a Y or N value, through readFlag and announce; any
 * other value leaves the flag unchanged.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class ActiveUpdate extends GenericUpdate {

	public ActiveUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, String Value)
	{
		Boolean Flag = readFlag("Active", Value);
		if ((Flag != null) && announce(Skip, "Active", sched.header().isActive(), Flag))
			sched.header().setActive(Flag);
	}
}
