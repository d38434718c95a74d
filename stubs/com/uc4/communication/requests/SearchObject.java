/* Stand-in for the AE's Java API (no AE here): searches objects of a type by name ('*' wildcard). */
package com.uc4.communication.requests;

import com.uc4.api.SearchResultItem;
import com.uc4.api.objects.Schedule;
import com.uc4.communication.AEStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters objects, plus schedules typed SCHED, by exact type and wildcard name.
 */
public class SearchObject extends Request {
	private final String name;
	private final String type;
	private final List<SearchResultItem> results = new ArrayList<SearchResultItem>();

	public SearchObject(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public void serve(AEStore ae, String user) {
		List<SearchResultItem> all = new ArrayList<SearchResultItem>(ae.objects);
		for (Schedule s : ae.schedules)
			all.add(new SearchResultItem(s.getName(), "SCHED", s.header().getTitle()));
		for (SearchResultItem item : all)
			if (item.getType().equals(type) && AEStore.matches(name, item.getName()))
				results.add(item);
	}

	public List<SearchResultItem> getResults() {
		return results;
	}
}
