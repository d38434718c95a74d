/*
 * Sets the schedule's timezone attribute to the given name, announcing the change unless Skip is
 * set.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class TimezoneUpdate extends GenericUpdate {

	public TimezoneUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, String Value)
	{
		if (announce(Skip, "Timezone", sched.attributes().getTimezone(), Value))
			sched.attributes().setTimezone(Value);
	}
}
