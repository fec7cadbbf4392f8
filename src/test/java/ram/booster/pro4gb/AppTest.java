/*
 * Base class for the Robolectric tests. Before each test it takes the application and its default
 * preferences and reads the total RAM the main page reports. It also clears the battery service's
 * static running flag, which per-test setup does not reset, so a start request is not skipped.
 * Helpers fake the available memory, build process records, run the main looper and pop started
 * activities.
 */
package ram.booster.pro4gb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the app, its preferences, the phone's memory and the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;

	protected SharedPreferences preferences;

	protected long totalRam;

	@Before
	public void setUpApp() {
		app = RuntimeEnvironment.getApplication();
		preferences = PreferenceManager.getDefaultSharedPreferences(app);
		totalRam = M_B_Main_Page.getTotalRAM();
		BatteryService.isRunning = false;
	}

	protected void setAvailableMemory(long availMem) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// Only availMem is set; every other field keeps its default.
		memoryInfo.availMem = availMem;
		shadowOf(activityManager()).setMemoryInfo(memoryInfo);
	}

	protected ActivityManager activityManager() {
		return (ActivityManager) app.getSystemService(Activity.ACTIVITY_SERVICE);
	}

	protected static ActivityManager.RunningAppProcessInfo process(String name) {
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		info.processName = name;
		return info;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits, idling the main looper, until the app's timers and threads have done what is awaited. */
	protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// The loop runs at most 400 rounds of 50 ms, about 20 seconds. If time runs out it returns
		// without failing, and the caller's assertions then fail.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	protected Intent nextStartedActivity() {
		return shadowOf(app).getNextStartedActivity();
	}
}
