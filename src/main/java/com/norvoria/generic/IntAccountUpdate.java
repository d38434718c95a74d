/*
 * Sets the schedule's internal account attribute to the given text, announcing the old and new
 * value first; Skip blocks both.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class IntAccountUpdate extends GenericUpdate {

	public IntAccountUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, String Value)
	{
		if (announce(Skip, "Internal Account", sched.attributes().getInternalAccount(), Value))
			sched.attributes().setInternalAccount(Value);
	}
}
