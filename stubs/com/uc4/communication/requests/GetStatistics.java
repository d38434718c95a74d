/* Stand-in for the AE's Java API (no AE here): an object's statistics records. */
package com.uc4.communication.requests;

import com.uc4.api.StatisticsRecord;
import com.uc4.communication.AEStore;

import java.util.ArrayList;
import java.util.List;

public class GetStatistics extends Request {
	private final String name;
	private final List<StatisticsRecord> records = new ArrayList<StatisticsRecord>();

	public GetStatistics(String name) {
		this.name = name;
	}

	public void serve(AEStore ae, String user) {
		for (StatisticsRecord r : ae.statistics)
			if (r.getName().equals(name))
				records.add(r);
	}

	public List<StatisticsRecord> getRecords() {
		return records;
	}
}
