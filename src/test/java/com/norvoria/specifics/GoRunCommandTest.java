/*
 * Drives GoRunCommand end to end against the JSON sample store that StoreTest copies, and checks
 * both the printed output and the store file after each run. Runs without -commit must leave the
 * store untouched. Runs with -commit change it, and the change is read back through tasks() or a
 * plain -name display. Exit codes come from a child JVM through exit(). Option parsing is checked
 * directly on ProcessSpecificCLI, which keeps the parsed options in static fields. The sample
 * schedules used are SCHED.DAILY.BATCH with tasks 1 to 3, SCHED.WEEKLY.CLEANUP and SCHED.LOCKED.
 */
package com.norvoria.specifics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvoria.std.HelpLabels;

import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

public class GoRunCommandTest extends StoreTest {

	/**
	 * D is the schedule most tests work on, and it is the only sample schedule whose name starts
	 * with SCHED.D.
	 */
	static final String D = "SCHED.DAILY.BATCH";

	// The schedules that main processed, in order
	String processed(String... args) throws Exception
	{
		StringBuilder names = new StringBuilder();
		// Captures the first non-blank token after each processing banner, so a run matching two
		// schedules yields "SCHED.DAILY.BATCH SCHED.LOCKED", and a run matching none yields the
		// empty string.
		Matcher m = Pattern.compile("Processing Matching SCHED: \\[ (\\S+)").matcher(run(args));
		while (m.find())
			names.append(m.group(1)).append(' ');
		return names.toString().trim();
	}

	String tasks() throws Exception
	{
		// A display run over D's tasks and calendar conditions without -commit, used after a
		// committing run to see what the store now holds.
		return run("-name", D, "-d_specific", "-d_taskcale_cal");
	}

	@Test
	public void logsOnAndSimulatesWithoutCommit() throws Exception
	{
		// Comparing the whole store text before and after shows that nothing was written back,
		// even though the title and task updates were applied to every schedule.
		String before = store();
		String out = run("-name", "*", "-u_title", "X", "-u_task_clear");
		assertTrue(out.contains(HelpLabels.DISPLAY_SIMULATION));
		assertTrue(out.contains("[ SCHED.WEEKLY.CLEANUP | Weekly cleanup ]"));
		assertEquals(before, store());
	}

	@Test
	public void missingLogonOptionOrOlderAEExitsWithCredentialError() throws Exception
	{
		// exit adds no logon options, so only -host and -login reach main, and the message lists
		// the four missing ones in this order.
		assertEquals(ProcessSpecificCLI.RETURNCODECREDERROR, exit("-name", "*", "-host", "localhost", "-login", "ADMIN"));
		assertTrue(exitOutput.contains("Missing Logon Option(s): -port -client -dept -pwd"));
		Files.write(store, store().replace("\"12.3.0\"", "\"9.4.1\"").getBytes());
		assertEquals(ProcessSpecificCLI.RETURNCODECREDERROR, exit(withLogon("-name", "*")));
		assertTrue(exitOutput.contains("AE Version 9.4.1 is older than the minimum supported version"));
	}

	@Test
	public void parameterFaultExitsWithParameterError() throws Exception
	{
		// A non-numeric -u_priority is refused with the parameter error code, even though -name
		// comes after it.
		assertEquals(ProcessSpecificCLI.RETURNCODEPARAMERROR, exit(withLogon("-u_priority", "high", "-name", "*")));
		assertTrue(exitOutput.contains("-u_priority takes a number"));
		ProcessSpecificCLI pr = new ProcessSpecificCLI(LOGON);
		// processSpecificParameters signals a fault by returning false: here for -d_header given
		// without -name, and for the unknown -d_headr.
		assertFalse(pr.processSpecificParameters(withLogon("-d_header")));
		assertFalse(pr.processSpecificParameters(withLogon("-name", "*", "-d_headr")));
	}

	@Test
	public void everyCallSetsEveryOption() throws Exception
	{
		ProcessSpecificCLI pr = new ProcessSpecificCLI(LOGON);
		// The parsed options are static fields shared by all instances, so each call has to reset
		// every option it does not set, or values from this call would leak into the next.
		assertTrue(pr.processSpecificParameters(withLogon("-name", "A", "-commit", "-u_priority", "5", "-f_queue", "Q", "-d_stats")));
		assertTrue(ProcessSpecificCLI.COMMIT && ProcessSpecificCLI.IS_FILTERS && ProcessSpecificCLI.U_PRIORITY == 5);
		assertTrue(pr.processSpecificParameters(withLogon("-name", "B", "-f_taskname", "X")));
		// The second call sets no commit, object filter or display flag, and -f_taskname does not
		// count toward IS_FILTERS. An unset priority falls back to -1 and an unset queue to the
		// empty string.
		assertTrue(ProcessSpecificCLI.SIMULATE && (ProcessSpecificCLI.IS_FILTERS == false) && (ProcessSpecificCLI.D_STATS == false));
		assertEquals(-1, ProcessSpecificCLI.U_PRIORITY);
		assertEquals("", ProcessSpecificCLI.F_QUEUE);
	}

	@Test
	public void searchesByName() throws Exception
	{
		// SCHED.D* uses the AE's '*' wildcard rather than a regex and matches D alone.
		assertEquals(D, processed("-name", "SCHED.D*"));
	}

	@Test
	public void noneFoundNamesTheSearchedName() throws Exception
	{
		assertTrue(run("-name", "NOPE*", "-f_name", "X").contains("No Schedule Object Was Found for name: NOPE*"));
	}

	@Test
	public void eachFilterNarrowsTheSearch() throws Exception
	{
		// Unlike -name, each -f_ option is a regular expression tested against one field.
		// -f_active takes Y or N and -f_genatruntime takes y or n.
		assertEquals("SCHED.WEEKLY.CLEANUP", processed("-name", "*", "-f_active", "N"));
		assertEquals(D + " SCHED.LOCKED", processed("-name", "*", "-f_active", "Y"));
		assertEquals("SCHED.LOCKED", processed("-name", "*", "-f_name", ".*LOCKED"));
		assertEquals(D, processed("-name", "*", "-f_archive1", "FIN.*"));
		assertEquals("SCHED.WEEKLY.CLEANUP", processed("-name", "*", "-f_archive2", "WEEK.*"));
		assertEquals("SCHED.WEEKLY.CLEANUP", processed("-name", "*", "-f_title", ".*cleanup"));
		assertEquals("SCHED.WEEKLY.CLEANUP", processed("-name", "*", "-f_queue", "QUEUE.*"));
		assertEquals("SCHED.WEEKLY.CLEANUP", processed("-name", "*", "-f_genatruntime", "y"));
		assertEquals(D + " SCHED.LOCKED", processed("-name", "*", "-f_genatruntime", "n"));
		assertEquals(D, processed("-name", "*", "-f_metadata_name", "TEAM"));
		assertEquals("SCHED.WEEKLY.CLEANUP", processed("-name", "*", "-f_metadata_value", "IT"));
		assertEquals("SCHED.WEEKLY.CLEANUP", processed("-name", "*", "-f_variable_name", "&KEEP.*"));
		assertEquals(D, processed("-name", "*", "-f_variable_value", "PROD"));
		// With two of the three schedules kept, the summary prints 33% and 66%. That it shows 66
		// rather than 67 means the shares are truncated, not rounded.
		assertTrue(run("-name", "*", "-f_active", "Y").contains("33%  66%"));
	}

	@Test
	public void invalidFilterRegexGivesHintsAndExit999() throws Exception
	{
		// '*batch' does not compile as a regex, so main exits with 999, which the child process
		// reports only as its low eight bits, 231. The logon options are put last by hand because
		// exit adds none.
		assertEquals(999 & 0xFF, exit(Stream.concat(Stream.of("-f_title", "*batch", "-name", "*"), Stream.of(LOGON)).toArray(String[]::new)));
		assertTrue(exitOutput.contains("%% HINT: '*' and '+' are NOT valid Regular Expressions on their own"));
	}

	@Test
	public void taskDisplayShowsEachConditionUnderTheTaskFilters() throws Exception
	{
		// Both task filters must hold, so task 1 is shown while task 3 (also JOBS.BACKUP) and
		// JOBS.REPORT are left out. Each -d_taskcale_ flag adds one kind of condition to the
		// display.
		String out = run("-name", D, "-d_taskcale_res", "-d_taskcale_var", "-d_taskcale_runtime", "-d_taskcale_cal", "-f_taskname", "JOBS.BACKUP", "-f_tasknumber", "1");
		assertTrue(out.contains("Task: [JOBS.BACKUP : 1 ]"));
		assertFalse(out.contains("JOBS.BACKUP : 3") || out.contains("JOBS.REPORT"));
		assertTrue(out.contains("RESULTCONDITION => ANY_OK | 2 | JOBS.NOTIFY | 5"));
		assertTrue(out.contains("CALENDARCONDITION => CALE.WORKDAYS | WORKDAY"));
		assertTrue(out.contains("VARIABLE => &TARGET# | /backup/db"));
		assertTrue(out.contains("MAXRUNTIME => FIXED:3600"));
	}

	@Test
	public void runtimeConditionsWaitForTheirFlag() throws Exception
	{
		// Only the calendar flag is given, so the MAXRUNTIME condition that the previous test
		// shows must stay hidden.
		String out = run("-name", D, "-d_taskcale_cal");
		assertTrue(out.contains("CALENDARCONDITION"));
		assertFalse(out.contains("MAXRUNTIME"));
	}

	@Test
	public void clearsTasks() throws Exception
	{
		run("-name", D, "-u_task_clear", "-commit");
		assertFalse(tasks().contains("TASK =>"));
	}

	@Test
	public void deletesSelectedTasks() throws Exception
	{
		// After task 2 is deleted, task 3 keeps its number, so the remaining tasks are not
		// renumbered.
		run("-name", D, "-u_task_del", "-f_tasknumber", "2", "-commit");
		String out = tasks();
		assertFalse(out.contains("JOBS.REPORT"));
		assertTrue(out.contains("TASK => 3 | JOBS.BACKUP"));
	}

	@Test
	public void addsTaskFromStoredObjectOnly() throws Exception
	{
		// The new task takes number 4, one more than the highest existing number, and defaults to
		// start 00:00 and active. The second add names an object that is not in the store and is
		// refused.
		run("-name", D, "-u_task_add", "JOBS.NOTIFY", "-commit");
		assertTrue(run("-name", D, "-u_task_add", "JOBS.NONE", "-commit").contains("AE Error: Object JOBS.NONE does not exist"));
		String out = tasks();
		assertTrue(out.contains("TASK => 4 | JOBS.NOTIFY | 00:00 | Active:true"));
		assertFalse(out.contains("JOBS.NONE"));
	}

	@Test
	public void setsCalendarMatchMode() throws Exception
	{
		// Only task 2 gets the mode. The lowercase 'ext' is accepted and shown as EXT, while the
		// unknown 'some' leaves the mode unchanged.
		run("-name", D, "-u_taskcalecondition", "ext", "-f_tasknumber", "2", "-commit");
		assertTrue(run("-name", D, "-u_taskcalecondition", "some").contains("%% Calendar Condition Unchanged"));
		assertTrue(tasks().contains("TASK => 2 | JOBS.REPORT | 06:00 | Active:true | Calendar Match:EXT"));
	}

	@Test
	public void deletesMatchingCalendarConditions() throws Exception
	{
		// The value is calendarRegex,keywordRegex, so every condition whose calendar matches
		// CALE.HOL.* is removed, whatever its keyword, and all other conditions stay.
		run("-name", D, "-u_taskcale_del", "CALE.HOL.*,.*", "-commit");
		String out = tasks();
		assertFalse(out.contains("CALE.HOLIDAYS"));
		assertTrue(out.contains("CALE.WORKDAYS | WORKDAY"));
	}

	@Test
	public void updatesMatchingCalendarConditions() throws Exception
	{
		// The four parts are the calendar and keyword regexes to match, then the new calendar and
		// keyword. The MONTHEND condition matches MONTH.* and becomes CALE.MONTHLY | LASTDAY,
		// while WORKDAY fails the keyword regex and stays as it was.
		run("-name", D, "-u_taskcale_upd", "CALE.WORKDAYS,MONTH.*,CALE.MONTHLY,LASTDAY", "-commit");
		String out = tasks();
		assertTrue(out.contains("CALE.MONTHLY | LASTDAY"));
		assertFalse(out.contains("MONTHEND"));
		assertTrue(out.contains("CALE.WORKDAYS | WORKDAY"));
	}

	@Test
	public void addsCalendarCondition() throws Exception
	{
		// The expected text puts the new condition directly under the task 3 header, so it must be
		// the first condition listed for that task.
		run("-name", D, "-u_taskcale_add", "CALE.X,KX", "-f_tasknumber", "3", "-commit");
		assertTrue(tasks().contains("Task: [JOBS.BACKUP : 3 ]\n\t\t CALENDARCONDITION => CALE.X | KX"));
	}

	@Test
	public void setsTaskStatus() throws Exception
	{
		run("-name", D, "-u_taskstatus", "ACTIVE", "-f_tasknumber", "3", "-commit");
		assertTrue(tasks().contains("TASK => 3 | JOBS.BACKUP | 22:00 | Active:true"));
	}

	@Test
	public void setsStartTime() throws Exception
	{
		// -u_starttime takes HHMM, so 0745 is stored and shown as 07:45.
		run("-name", D, "-u_starttime", "0745", "-f_taskname", "JOBS.REPORT", "-commit");
		assertTrue(tasks().contains("TASK => 2 | JOBS.REPORT | 07:45"));
	}

	@Test
	public void reloadsActiveScheduleOnly() throws Exception
	{
		// SCHED.*.* needs a second dot, so SCHED.LOCKED is not selected. Of the other two, the
		// inactive weekly schedule is refused and D's activity is flagged for reload.
		assertTrue(run("-name", "SCHED.*.*", "-u_reload", "-commit").contains("AE Error: Schedule SCHED.WEEKLY.CLEANUP is not active"));
		assertTrue(store().contains("\"reload\": true"));
	}

	@Test
	public void nextStartTimeQuitsExecutesAndPutsTimesBack() throws Exception
	{
		// Changing the next start quits D's current run (1001 ends as ENDED_QUIT) and starts a new
		// activity 1002 marked for reload. It then sets task 1's start time back to 01:30.
		run("-name", D, "-u_nextstarttime", "0815", "-f_tasknumber", "1", "-commit");
		assertTrue(store().matches("(?s).*\"runID\": 1001,\\s*\"name\": \"SCHED.DAILY.BATCH\",\\s*\"status\": \"ENDED_QUIT\".*"));
		assertTrue(store().matches("(?s).*\"activities\": \\[\\s*\\{\\s*\"runID\": 1002,\\s*\"name\": \"SCHED.DAILY.BATCH\",.*\"reload\": true.*"));
		assertTrue(tasks().contains("TASK => 1 | JOBS.BACKUP | 01:30"));
	}

	@Test
	public void nextStartTimePutsBackEachTasksOwnTime() throws Exception
	{
		// Task 3 is put back to its own 22:00, not to task 1's 01:30, even though both tasks run
		// JOBS.BACKUP.
		String out = run("-name", D, "-u_nextstarttime", "0815", "-f_tasknumber", "3", "-commit");
		assertTrue(out.contains("Changing BACK Time For Task JOBS.BACKUP From: 08:15 To: 22:00"));
		out = tasks();
		assertTrue(out.contains("TASK => 1 | JOBS.BACKUP | 01:30"));
		assertTrue(out.contains("TASK => 3 | JOBS.BACKUP | 22:00"));
	}

	@Test
	public void restoresPreviousVersion() throws Exception
	{
		// The restore wins over the -u_title given in the same call, so the shown title is the
		// first version's rather than Lost.
		run("-name", D, "-u_restore_previous", "-u_title", "Lost", "-commit");
		assertTrue(run("-name", D).contains("[ SCHED.DAILY.BATCH | Daily batch (first version) ]"));
	}

	@Test
	public void restoresNumberedVersion() throws Exception
	{
		// This commit saves the old definition as version 2 (element 1 of its versions list).
		// Restoring 2 therefore brings back the title Daily batch, while version 7 does not exist.
		run("-name", D, "-u_title", "Second", "-commit");
		assertTrue(run("-name", D, "-u_restore_version", "7", "-commit").contains("AE Error: Object SCHED.DAILY.BATCH has no version 7"));
		run("-name", D, "-u_restore_version", "2", "-commit");
		assertTrue(run("-name", D).contains("[ SCHED.DAILY.BATCH | Daily batch ]"));
	}

	@Test
	public void commitSavesAndSkipsObjectLockedByAnotherUser() throws Exception
	{
		// The logon user is ADMIN/ADMIN, so SCHED.LOCKED, held by OTHER/ADMIN, is reported and
		// skipped while the other two are saved. Afterwards the store holds no lock under
		// ADMIN/ADMIN.
		String out = run("-name", "*", "-u_title", "New", "-commit");
		assertTrue(out.contains("AE Error: Object SCHED.LOCKED is opened for edit by OTHER/ADMIN"));
		out = run("-name", "*");
		assertTrue(out.contains("[ SCHED.DAILY.BATCH | New ]") && out.contains("[ SCHED.WEEKLY.CLEANUP | New ]"));
		assertTrue(out.contains("[ SCHED.LOCKED | Opened by another user ]"));
		assertFalse(store().contains("ADMIN/ADMIN"));
	}
}
