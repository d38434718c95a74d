/*
 * Prints parts of an opened schedule, or statistics fetched for it, to standard output, one line
 * per value in the form "\t\t KEY => value" under a "\t ++ INFO:" heading. The displays only read:
 * none changes the object or sends a request, so callers fetch the statistics through ObjectBroker
 * and pass the requests in.
 */
package com.norvoria.std.utils;

import com.uc4.api.StatisticsRecord;
import com.uc4.api.objects.CustomAttribute;
import com.uc4.api.objects.MaximumRuntime;
import com.uc4.api.objects.MinimumRuntime;
import com.uc4.api.objects.ObjectAttributes;
import com.uc4.api.objects.Schedule;
import com.uc4.api.objects.ScheduleTask;
import com.uc4.communication.requests.GetLastRuntimes;
import com.uc4.communication.requests.GetStatistics;

import java.util.Iterator;

public class ObjectUtils {

	public static void displayAttr(Schedule sched)
	{
		ObjectAttributes attr = sched.attributes();
		System.out.println("\t ++ INFO: Attributes");
		System.out.println("\t\t QUEUE => "+attr.getQueue());
		System.out.println("\t\t GENERATEATRUNTIME => "+attr.isGenerateAtRuntime());
		System.out.println("\t\t MAXPARALLELRUNS => "+attr.getMaxParallelRuns());
		System.out.println("\t\t PRIORITY => "+attr.getPriority());
		System.out.println("\t\t TIMEZONE => "+attr.getTimezone());
		System.out.println("\t\t INTACCOUNT => "+attr.getInternalAccount());
		// The three deactivation settings share one line, e.g. "DEACTIVATION => MODE:ENDED_OK |
		// DELAY:10 | STATUS:ENDED_OK".
		System.out.println("\t\t DEACTIVATION => "+"MODE:"+attr.getDeactivationMode()+" | DELAY:"+attr.getDeactivationDelay()+" | STATUS:"+attr.getDeactivationStatus());
	}

	public static void displayStats(GetStatistics stats, GetLastRuntimes runtimes, String name)
	{
		System.out.println("\t ++ INFO: Statistics");
		// With no records, the notice prints and the loop below prints nothing; the last runtimes
		// print either way, each followed by "s", such as "630s".
		if (stats.getRecords().size() == 0)
			System.out.println("\t\t %% No Statistics Found for Object: "+name);
		for (StatisticsRecord rec : stats.getRecords())
			System.out.println("\t\t STATISTICS => "+rec.getRunID()+" | "+rec.getStatus()+" | "+rec.getStart()+" | "+rec.getEnd());
		for (Long seconds : runtimes.getRuntimes())
			System.out.println("\t\t LASTRUNTIME => "+seconds+"s");
	}

	public static void displayHeader(Schedule sched)
	{
		System.out.println("\t ++ INFO: Header");
		System.out.println("\t\t TITLE => "+sched.header().getTitle());
		System.out.println("\t\t ARCHIVE1 => "+sched.header().getArchiveKey1());
		System.out.println("\t\t ARCHIVE2 => "+sched.header().getArchiveKey2());
		System.out.println("\t\t ACTIVE => "+sched.header().isActive());
		// Custom attributes come in the iterator's order, one METADATA line each, with name and
		// value split by " | ".
		for (Iterator<CustomAttribute> it = sched.header().customAttributeIterator();it.hasNext();)
		{
			CustomAttribute attr = it.next();
			System.out.println("\t\t METADATA => "+attr.getName()+" | "+attr.getValue());
		}
	}

	public static void displayVariables(Schedule sched)
	{
		System.out.println("\t ++ INFO: Variables");
		// Each key is looked up again through getValue, so a variable prints as "&ENV# | PROD".
		for (Iterator<String> keys = sched.values().valueKeyIterator();keys.hasNext();)
		{
			String Key = keys.next();
			System.out.println("\t\t VARIABLE => "+Key+" | "+sched.values().getValue(Key));
		}
	}

	public static void displayProcess(Schedule sched)
	{
		System.out.println("\t ++ INFO: Process");
		// Split on "\n" so that each process line gets its own PROCESS prefix; a process without a
		// newline prints as one line.
		for (String line : sched.getProcess().split("\n"))
			System.out.println("\t\t PROCESS => "+line);
	}

	public static void displayRuntime(Schedule sched)
	{
		System.out.println("\t ++ INFO: Runtime");
		displayRuntimeLimits(sched.runtime().maximumRuntime(), sched.runtime().minimumRuntime());
	}

	public static void displaySpecific(Schedule sched)
	{
		System.out.println("\t ++ INFO: Tasks");
		for (Iterator<ScheduleTask> it = sched.taskIterator();it.hasNext();)
		{
			ScheduleTask task = it.next();
			// One line per task in the iterator's order: its number, name, start time, active flag
			// and calendar condition match.
			System.out.println("\t\t TASK => "+task.getLnr()+" | "+task.getTaskName()+" | "+task.getStartTime()+" | Active:"+task.isActive()+" | Calendar Match:"+task.calendar().getConditionMatch());
		}
	}

	// Maximum and minimum runtime settings, of a schedule or of one of its tasks
	public static void displayRuntimeLimits(MaximumRuntime maxrt, MinimumRuntime minrt)
	{

		// Every setting is read first, whatever the method; further down, only those of a method
		// that is set are printed.
		boolean isDateMax = maxrt.isMethodDate();
		boolean isERTMax = maxrt.isMethodERT();
		boolean isFixedMax = maxrt.isMethodFixedValue();
		boolean isNoneMax = maxrt.isMethodNone();

		int DaysMax = maxrt.getDays();
		int FixedValueMax = maxrt.getFixedValue();
		int PercentERTMax = maxrt.getPercentERT();
		String TimeMax = maxrt.getTime().toString();
		String TZMax = maxrt.getTimezone().getName();

		// Min Runime Settings
		boolean isERTMin = minrt.isMethodERT();
		boolean isFixedMin = minrt.isMethodFixedValue();
		boolean isNoneMin = minrt.isMethodNone();

		int FixedValueMin = minrt.getFixedValue();
		int PercentERTMin = minrt.getPercentERT();

		// Display
		String MaxMethodName="";
		String MinMethodName="";

		// When several method flags are true, the later checks
		// override the earlier ones, so None wins over Fixed, ERT and
		// Date. When none is true the name stays empty.
		if (isDateMax)
			MaxMethodName="Date";
		if (isERTMax)
			MaxMethodName="ERT";
		if (isFixedMax)
			MaxMethodName="Fixed";
		if (isNoneMax)
			MaxMethodName="None";

		if (isERTMin)
			MinMethodName="ERT";
		if (isFixedMin)
			MinMethodName="Fixed";
		if (isNoneMin)
			MinMethodName="None";

		// The Method line always prints, even when the name stayed empty.
		System.out.println("\t\t MAXRUNTIME => "+"Method:"+MaxMethodName);
		// Each detail block has its own flag, so two true flags would print both blocks while the
		// name shows only the later one; with None, nothing more prints.
		if (isNoneMax==false)
		{
			// A date limit prints three lines, e.g. DAYS:1, TIME:05:00 and TZ:TZ.UTC.
			if (isDateMax)
			{
				System.out.println("\t\t MAXRUNTIME => "+"DAYS:"+DaysMax);
				System.out.println("\t\t MAXRUNTIME => "+"TIME:"+TimeMax);
				System.out.println("\t\t MAXRUNTIME => "+"TZ:"+TZMax);
			}
			if (isERTMax)
				System.out.println("\t\t MAXRUNTIME => "+"ERT:"+PercentERTMax);
			if (isFixedMax)
				System.out.println("\t\t MAXRUNTIME => "+"FIXED:"+FixedValueMax);	
		}
		System.out.println("\t\t MINRUNTIME => "+"Method:"+MinMethodName);
		// The same rule as for the maximum: when None is set, nothing follows the Method line.
		if (isNoneMin==false)
		{
			if (isERTMin)
				System.out.println("\t\t MINRUNTIME => "+"ERT:"+PercentERTMin);

			if (isFixedMin)
				System.out.println("\t\t MINRUNTIME => "+"FIXED:"+FixedValueMin);	
		}								
	}
}
