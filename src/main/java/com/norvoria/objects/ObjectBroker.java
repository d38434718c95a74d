/*
 * Wraps an AE connection in grouped request calls. Each inner class is a namespace whose methods
 * build one request, hand it to the shared send and read the result from that same request. The
 * groups are inner classes, not static ones, so they all use the one connection the broker was
 * built with, and the broker is of use only while that connection is open. AE errors are printed,
 * not thrown, so callers always get the request back and must expect empty or null results.
 */
package com.norvoria.objects;

import com.uc4.api.SearchResultItem;
import com.uc4.api.Task;
import com.uc4.api.TaskFilter;
import com.uc4.api.objects.Schedule;
import com.uc4.api.objects.ScheduleTask;
import com.uc4.api.objects.UC4Object;
import com.uc4.communication.Connection;
import com.uc4.communication.requests.ActivityList;
import com.uc4.communication.requests.CloseObject;
import com.uc4.communication.requests.CreateScheduleTask;
import com.uc4.communication.requests.ExecuteObject;
import com.uc4.communication.requests.GetLastRuntimes;
import com.uc4.communication.requests.GetStatistics;
import com.uc4.communication.requests.OpenObject;
import com.uc4.communication.requests.QuitTask;
import com.uc4.communication.requests.ReclaimObject;
import com.uc4.communication.requests.ReloadSchedule;
import com.uc4.communication.requests.Request;
import com.uc4.communication.requests.RestoreObject;
import com.uc4.communication.requests.SaveObject;
import com.uc4.communication.requests.SearchObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ObjectBroker {

	private final Connection conn;

	public final Searches searches = new Searches();
	public final Common common = new Common();
	public final Statistics statistics = new Statistics();
	public final Schedules schedules = new Schedules();
	public final ActivityWindow activityWindow = new ActivityWindow();
	public final Executions executions = new Executions();
	public final Versions versions = new Versions();

	public ObjectBroker(Connection conn)
	{
		this.conn = conn;
	}

	// Sends one request to the AE and reports its error message, if any
	private <R extends Request> R send(R req) throws IOException
	{
		// Blocks until the AE answers; only an IOException from the connection escapes, and an
		// error on the AE side is left on the request.
		conn.sendRequestAndWait(req);
		if (req.getError() != null)
			System.out.println(" -- AE Error: "+req.getError());
		// Returning the same type lets callers chain the request's own getters, as in send(new
		// SearchObject(...)).getResults().
		return req;
	}

	public class Searches {
		public List<SearchResultItem> searchSched(String Name) throws IOException
		{
			// Searches only objects of type SCHED, passing Name as given.
			return send(new SearchObject(Name, "SCHED")).getResults();
		}
	}

	public class Common {
		// null when the AE refuses the open
		public UC4Object openObject(String Name, boolean ReadOnly) throws IOException
		{
			return send(new OpenObject(Name, ReadOnly)).getObject();
		}

		public void reclaimObject(String Name) throws IOException
		{
			send(new ReclaimObject(Name));
		}

		public void saveObject(UC4Object Obj) throws IOException
		{
			// Obj must be a Schedule because it is cast before the request is built; any other
			// object type fails with ClassCastException.
			send(new SaveObject((Schedule) Obj));
		}

		public void closeObject(UC4Object Obj) throws IOException
		{
			// The close request goes by name, so only the object's name is used.
			send(new CloseObject(Obj.getName()));
		}
	}

	public class Statistics {
		public GetStatistics getObjectStatistics(String Name) throws IOException
		{
			return send(new GetStatistics(Name));
		}

		public GetLastRuntimes getLastRuntimes(String Name) throws IOException
		{
			return send(new GetLastRuntimes(Name));
		}
	}

	public class Schedules {
		// Only the opened object changes: it is saved, or not, like any other change
		public void removeAllTasksFromSchedule(Schedule Sched)
		{
			// An Iterator needs next before each remove, so each task is fetched only to be
			// dropped, until the list is empty.
			for (Iterator<ScheduleTask> it = Sched.taskIterator();it.hasNext();)
			{
				it.next();
				it.remove();
			}
		}

		// null when the AE has no object of that name
		public ScheduleTask createScheduleTaskFromObject(String Name) throws IOException
		{
			return send(new CreateScheduleTask(Name)).getTask();
		}

		public void reloadAtNextTurnaround(Schedule Sched) throws IOException
		{
			send(new ReloadSchedule(Sched.getName()));
		}
	}

	public class ActivityWindow {
		public List<Task> getActivityWindowContent(TaskFilter Filter) throws IOException
		{
			return send(new ActivityList(Filter)).getTasks();
		}

		public void quitTask(int RunID) throws IOException
		{
			send(new QuitTask(RunID));
		}
	}

	public class Executions {
		public void executeObjectNow(String Name) throws IOException
		{
			send(new ExecuteObject(Name));
		}
	}

	public class Versions {
		public void restorePreviousVersion(String Name) throws IOException
		{
			// Passes 0 as the version, where restoreSpecificVersion passes the caller's number.
			send(new RestoreObject(Name, 0));
		}

		public void restoreSpecificVersion(String Name, int Version) throws IOException
		{
			send(new RestoreObject(Name, Version));
		}
	}
}
