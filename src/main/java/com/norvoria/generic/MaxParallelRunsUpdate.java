/*
 * Sets the schedule's maximum number of parallel runs, announced first; the value is written as
 * given, with no range check.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class MaxParallelRunsUpdate extends GenericUpdate {

	public MaxParallelRunsUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, int Value)
	{
		if (announce(Skip, "Max Parallel Runs", sched.attributes().getMaxParallelRuns(), Value))
			sched.attributes().setMaxParallelRuns(Value);
	}
}
