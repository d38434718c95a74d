/* Stand-in for the AE server (no AE here): what it holds, as read from and written to the JSON store. */
package com.uc4.communication;

import com.uc4.api.SearchResultItem;
import com.uc4.api.StatisticsRecord;
import com.uc4.api.Task;
import com.uc4.api.objects.Schedule;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class AEStore {
	public static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	public String about;
	public String version;
	public int nextRunID;
	public List<SearchResultItem> objects = new ArrayList<SearchResultItem>();
	public List<Schedule> schedules = new ArrayList<Schedule>();
	// Saved definitions by object name: version n is element n-1
	public Map<String, List<Schedule>> versions = new LinkedHashMap<String, List<Schedule>>();
	// Object name -> user (LOGIN/DEPT) that opened it for edit
	public Map<String, String> locks = new LinkedHashMap<String, String>();
	public List<Task> activities = new ArrayList<Task>();
	public List<StatisticsRecord> statistics = new ArrayList<StatisticsRecord>();

	public Schedule schedule(String name) {
		for (Schedule s : schedules)
			if (s.getName().equals(name))
				return s;
		return null;
	}

	// The stored definition becomes the object's next numbered version, and the new one takes its place
	public void replace(Schedule stored, Schedule replacement) {
		versions.computeIfAbsent(stored.getName(), k -> new ArrayList<Schedule>()).add(stored);
		schedules.set(schedules.indexOf(stored), replacement);
	}

	// The user other than this one that holds the object's lock, or null
	public String lockedByOther(String name, String user) {
		String holder = locks.get(name);
		return (holder == null || holder.equals(user)) ? null : holder;
	}

	// The AE's name pattern: '*' stands for any characters
	public static boolean matches(String pattern, String name) {
		String regex = "\\Q" + pattern.replace("*", "\\E.*\\Q") + "\\E";
		return Pattern.matches(regex, name);
	}

	public static String now() {
		return LocalDateTime.now().format(TIMESTAMP);
	}
}
