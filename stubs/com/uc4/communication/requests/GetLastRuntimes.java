/* Stand-in for the AE's Java API (no AE here): an object's last runtimes in seconds, latest first, from its ended statistics records. */
package com.uc4.communication.requests;

import com.uc4.api.StatisticsRecord;
import com.uc4.communication.AEStore;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class GetLastRuntimes extends Request {
	private final String name;
	private final List<Long> runtimes = new ArrayList<Long>();

	public GetLastRuntimes(String name) {
		this.name = name;
	}

	public void serve(AEStore ae, String user) {
		List<StatisticsRecord> ended = new ArrayList<StatisticsRecord>();
		for (StatisticsRecord r : ae.statistics)
			if (r.getName().equals(name) && r.getEnd() != null)
				ended.add(r);
		ended.sort((a, b) -> b.getEnd().compareTo(a.getEnd()));
		for (StatisticsRecord r : ended)
			runtimes.add(Duration.between(LocalDateTime.parse(r.getStart(), AEStore.TIMESTAMP), LocalDateTime.parse(r.getEnd(), AEStore.TIMESTAMP)).getSeconds());
	}

	public List<Long> getRuntimes() {
		return runtimes;
	}
}
