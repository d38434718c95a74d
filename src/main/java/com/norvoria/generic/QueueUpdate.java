/*
 * Sets the queue attribute of the schedule to the given name, announcing the change unless Skip is
 * set.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class QueueUpdate extends GenericUpdate {

	public QueueUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, String Value)
	{
		if (announce(Skip, "Queue", sched.attributes().getQueue(), Value))
			sched.attributes().setQueue(Value);
	}
}
