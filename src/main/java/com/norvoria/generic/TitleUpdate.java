/*
 * Sets the title in the schedule header, announcing the old and new title unless Skip is set.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class TitleUpdate extends GenericUpdate {

	public TitleUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, String Value)
	{
		if (announce(Skip, "Title", sched.header().getTitle(), Value))
			sched.header().setTitle(Value);
	}
}
