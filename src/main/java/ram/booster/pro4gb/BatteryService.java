/*
 * Each time the battery-change broadcast arrives, the service measures free memory and updates the
 * main page's pw_ram widget if it exists. It also posts a persistent status notification and runs
 * a cleanup once the stored deadline has passed. onStart must run before any broadcast is handled,
 * because it creates preferences, editor and mManager, which the receiver uses. memory_boosting
 * frees storage through a reflected PackageManager method, kills other apps' background processes,
 * then recomputes the numbers and redraws the widget. onDestroy unregisters the receiver, clears
 * isRunning and cancels the notification.
 */
package ram.booster.pro4gb;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import ram.booster.pro4gb.data.M_B_Constant_Data;

public class BatteryService extends Service {

	/**
	 * The same id is used for notify and cancel, so each new notification replaces the previous
	 * one, and cancel removes it.
	 */
	private int APP_ID = 10000;

	/**
	 * Set in onStart and cleared in onDestroy. Because it is static, other classes can read it
	 * without holding a reference to the service.
	 */
	static public boolean isRunning;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private int currentPercent = 0;

	/**
	 * Passed as the byte-count argument to the reflected freeStorage call. It is the largest
	 * possible long.
	 */
	private long CACHE_APP = Long.MAX_VALUE;
	private int automatic_Memory_Cleaning;
	private long newtime;
	public static boolean plug_flag = false;
	private NotificationManager mManager;
	private long total_ram;
	private int display_Style_Unit;
	private long time_milisecond;
	private long availableBytes;

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Total RAM is read again from /proc/meminfo on every broadcast. The percent below is
			// computed against this value.
			total_ram = getTotalRAM();

			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			long availableBytes = mi.availMem;
			Log.e("availableBytes", availableBytes + "");

			display_Style_Unit = preferences.getInt("display_Style_Unit", 1);
			automatic_Memory_Cleaning = preferences.getInt(
					"automatic_Memory_Cleaning", 1);

			time_milisecond = preferences.getLong("time_milisecond", 0);

			// Worked example: 1,500,000,000 bytes free of 3,000,000,000 gives 50 percent, and (50
			// * 360) / 100 = 180 on the widget's 0–360 progress scale. Integer division truncates
			// both steps.
			currentPercent = (int) ((100 * availableBytes) / total_ram);
			int procee_value = (currentPercent * 360) / 100;

			if (M_B_Main_Page.pw_ram != null) {
				M_B_Main_Page.pw_ram.setProgress(procee_value);
				// The default display_Style_Unit of 1 shows a percent. Any other value shows the
				// free amount as readable bytes.
				if (display_Style_Unit == 1)
					M_B_Main_Page.pw_ram.setText(currentPercent + " %");
				else
					M_B_Main_Page.pw_ram.setText(M_B_Constant_Data.humanReadableByteCount(availableBytes, true));
			}

			Log.e("System.currentTimeMillis()",
					String.valueOf(System.currentTimeMillis()));
			Log.e("time_milisecond", String.valueOf(time_milisecond));
			// time_milisecond defaults to 0, so the first broadcast always passes this check. The
			// cleaning setting picks the next deadline: 0 → 43,200,000 ms (12 h), 1 → 24 h, 2 → 48
			// h, 3 → 96 h, 4 → 604,800,000 ms (7 days). Any other value skips cleaning and leaves
			// the deadline unchanged.
			if (System.currentTimeMillis() >= time_milisecond) {

				if (automatic_Memory_Cleaning == 0) {

					memory_boosting(context);
					newtime = System.currentTimeMillis() + 43200000L;
					// commit() writes synchronously, so the new deadline is stored before the
					// receiver continues.
					editor.putLong("time_milisecond", newtime);
					editor.commit();

				} else if (automatic_Memory_Cleaning == 1) {

					memory_boosting(context);
					newtime = System.currentTimeMillis() + 86400000L;
					editor.putLong("time_milisecond", newtime);
					editor.commit();

				} else if (automatic_Memory_Cleaning == 2) {

					memory_boosting(context);
					newtime = System.currentTimeMillis() + 172800000L;
					editor.putLong("time_milisecond", newtime);
					editor.commit();

				} else if (automatic_Memory_Cleaning == 3) {

					memory_boosting(context);
					newtime = System.currentTimeMillis() + 345600000L;
					editor.putLong("time_milisecond", newtime);
					editor.commit();

				} else if (automatic_Memory_Cleaning == 4) {

					memory_boosting(context);
					newtime = System.currentTimeMillis() + 604800000L;
					editor.putLong("time_milisecond", newtime);
					editor.commit();

				}
			}

			// The notification is reposted on every broadcast with FLAG_NO_CLEAR, so the user
			// cannot swipe it away. Its title shows the percent and its text the free bytes.
			// Tapping it opens M_B_Main_Page; FLAG_ACTIVITY_NEW_TASK is needed because the launch
			// starts from a non-activity context.
			Notification notification = new Notification(R.drawable.icon_32x32,
					context.getResources().getString(R.string.your_Memory_status),
					System.currentTimeMillis());
			notification.flags = Notification.FLAG_NO_CLEAR;

			Intent notificationIntent = new Intent(context, M_B_Main_Page.class);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
			notification.setLatestEventInfo(context,
					context.getResources().getString(R.string.Memory_Status)
							+ " " + currentPercent + "%",
					context.getResources().getString(R.string.Free) + " "
							+ M_B_Constant_Data.humanReadableByteCount(availableBytes, true),
					contentIntent);
			mManager.notify(APP_ID, notification);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();

		unregisterReceiver(mBatInfoReceiver);
		isRunning = false;
		removeServiceNotification();
	}

	@Override
	public void onStart(Intent intent, int startid) {
		super.onStart(intent, startid);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();

		display_Style_Unit = preferences.getInt("display_Style_Unit", 1);

		Log.d("BATTERY_STAT", "battery service onCreate");
		BatteryService.isRunning = true;
		mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private int getMemoryPercent() {
		return currentPercent;
	}

	/**
	 * getPercent returns the currentPercent last stored by the receiver or by memory_boosting.
	 * stopNotification cancels the APP_ID notification.
	 */
	private final Memory_Info.Stub binder = new Memory_Info.Stub() {
		public int getPercent() {
			return getMemoryPercent();
		}

		public void stopNotification() {
			removeServiceNotification();
		}
	};

	public void removeServiceNotification() {
		mManager.cancel(APP_ID);
	}

	/**
	 * Reads only the first line of /proc/meminfo and splits it on whitespace. For example,
	 * "MemTotal: 2048000 kB" gives token 2048000, times 1024 = 2,097,152,000 bytes. Returns -1 on
	 * an IOException.
	 */
	public long getTotalRAM() {
		long initial_memory = -1;

		try {

			String path = "/proc/meminfo";
			FileReader fileReader = new FileReader(path);
			BufferedReader reader = new BufferedReader(fileReader, 8192);

			String[] mem = reader.readLine().split("\\s+");

			// MemTotal is reported in kB
			initial_memory = Integer.valueOf(mem[1]).intValue() * 1024L;

			Log.e("initial_memory", initial_memory + "");
			reader.close();

			return initial_memory;
		} catch (IOException e) {
			return -1;
		}
	}

	public void memory_boosting(Context _context) {

		ActivityManager activityManager = (ActivityManager) _context
				.getSystemService(ACTIVITY_SERVICE);

		final PackageManager pm = getPackageManager();
		// Scans the runtime PackageManager class for a declared method named freeStorage. It
		// invokes the first match with (CACHE_APP, null), ignores any failure and stops scanning.
		Method[] methods = pm.getClass().getDeclaredMethods();
		for (Method m : methods) {
			Log.e("methods", m.getName());
			if (m.getName().equals("freeStorage")) {
				try {
					m.invoke(pm, CACHE_APP, null);
				} catch (Exception e) {

				}
				break;
			}
		}

		final List<ActivityManager.RunningAppProcessInfo> procInfo = activityManager
				.getRunningAppProcesses();
		Log.e("procInfo.size()", procInfo.size() + "");

		for (int i = 0; i < procInfo.size(); i++) {
			ActivityManager.RunningAppProcessInfo p = procInfo.get(i);
			final String processName = p.processName;
			// The part before ':' is taken as the package, so "com.a.b:remote" becomes "com.a.b".
			// Only processes whose full name differs from this package are targeted.
			String packageName = p.processName.split(":")[0];
			if (!processName.equals(getPackageName())) {

				activityManager.killBackgroundProcesses(packageName);
				activityManager.restartPackage(packageName);

			}

		}
		try {
			// After a 10 ms pause, free memory and total RAM are read again. The percent and 0–360
			// progress are recomputed the same way the receiver does, and pw_ram is made visible.
			Thread.sleep(10);
			availableBytes = available_mem(_context);
			if (M_B_Main_Page.pw_ram != null){
			M_B_Main_Page.pw_ram.setVisibility(View.VISIBLE);
			}
			total_ram = getTotalRAM();
			currentPercent = (int) ((100 * availableBytes) / total_ram);
			int procee_value = (currentPercent * 360) / 100;
			if (M_B_Main_Page.pw_ram != null) {
				M_B_Main_Page.pw_ram.setProgress(procee_value);
				if (display_Style_Unit == 1)
					M_B_Main_Page.pw_ram.setText(currentPercent + " %");
				else
					M_B_Main_Page.pw_ram.setText(M_B_Constant_Data.humanReadableByteCount(availableBytes, true));
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static, so it can be called without an instance. It returns MemoryInfo.availMem in bytes.
	 */
	public static long available_mem(Context _context) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) _context
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		long availableBytes = mi.availMem;
		Log.e("availableBytes", availableBytes + "");
		return availableBytes;
	}

}
