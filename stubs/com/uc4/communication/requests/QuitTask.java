/* Stand-in for the AE's Java API (no AE here): quits an activity by run ID; it ends, with a statistics record. */
package com.uc4.communication.requests;

import com.uc4.api.StatisticsRecord;
import com.uc4.api.Task;
import com.uc4.communication.AEStore;

public class QuitTask extends Request {
	private final int runID;

	public QuitTask(int runID) {
		this.runID = runID;
	}

	public void serve(AEStore ae, String user) {
		for (Task t : ae.activities)
		{
			if (t.getRunID() == runID)
			{
				ae.activities.remove(t);
				ae.statistics.add(new StatisticsRecord(runID, t.getName(), "ENDED_QUIT", t.getStart(), AEStore.now()));
				return;
			}
		}
		fail("No activity with run ID " + runID);
	}
}
