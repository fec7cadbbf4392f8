/*
 * Tests of the main page: the wheel, the battery service start, the Boost button and the
 * large-screen layout. Two shadows, enabled only in the boost test's config, replace the package
 * manager's size query and the activity manager's kill call. Their static fields record what the
 * app did. The boost helper waits for a new toast rather than a fixed delay.
 */
package ram.booster.pro4gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationPackageManager;
import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowToast;

import ram.booster.pro4gb.data.M_B_Constant_Data;
import ram.booster.pro4gb.data.ProgressWheel;

public class MainPageTest extends AppTest {

	/** As on a phone, the package size arrives later on a binder thread, not the main looper. */
	@Implements(ApplicationPackageManager.class)
	public static class ShadowBinderPackageManager extends ShadowApplicationPackageManager {
		static boolean askedOnMainThread;

		@Implementation
		protected void getPackageSizeInfoAsUser(String packageName, int userId, Object observer) {
			// The |= keeps the flag true once any query has been made on the main thread.
			askedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
			PackageStats stats = new PackageStats(packageName);
			// Two packages give 1,000,000 plus 2,500,000, which is the 3,500,000 bytes the boost
			// test expects as cache released.
			stats.cacheSize = packageName.startsWith("com.example.one") ? 1000000 : 2500000;
			// The observer is called 200 ms later from a new thread, so the result reaches the app
			// off the main looper.
			new Thread(() -> {
				try {
					Thread.sleep(200);
					((IPackageStatsObserver) observer).onGetStatsCompleted(stats, true);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}).start();
		}
	}

	/** Remembers every package that the app kills. */
	@Implements(ActivityManager.class)
	public static class ShadowKillingActivityManager extends ShadowActivityManager {
		/**
		 * The list is static and never cleared, so it collects kills across tests; the test checks
		 * it with containsAll.
		 */
		static final List<String> killed = new ArrayList<String>();

		@Implementation
		protected void killBackgroundProcesses(String packageName) {
			killed.add(packageName);
		}
	}

	/** Presses Boost and waits the 7 s until it reports. */
	private static void boost(TextView button) throws InterruptedException {
		// Counting toasts before the click makes the wait end on the toast this press causes, not
		// on an earlier one.
		int toasts = ShadowToast.shownToastCount();
		button.performClick();
		waitUntil(() -> ShadowToast.shownToastCount() > toasts);
	}

	@Test
	public void wheelShowsFreeRamThenStartsTheService() throws Exception {
		setAvailableMemory(totalRam / 4);
		ProgressWheel wheel = Robolectric.buildActivity(M_B_Main_Page.class).setup().get()
				.findViewById(R.id.progressBarTwo);

		Intent[] service = new Intent[1];
		// The one-element array lets the lambda hand back the started intent, because the lambda
		// cannot assign a local variable.
		waitUntil(() -> (service[0] = shadowOf(app).getNextStartedService()) != null);

		// With a quarter of RAM free the wheel is at 25%, which is 25 * 360 / 100 = 90 degrees.
		assertEquals(25 * 360 / 100, wheel.getProgress());
		assertEquals(BatteryService.class.getName(), service[0].getComponent().getClassName());
	}

	@Test
	@Config(shadows = { ShadowBinderPackageManager.class, ShadowKillingActivityManager.class })
	public void boostKillsProcessesAndReportsWhatItReleased() throws Exception {
		// The second name carries a :remote suffix, and the test expects com.example.two to be
		// killed without it.
		shadowOf(activityManager()).setProcesses(Arrays.asList(process("com.example.one"), process("com.example.two:remote")));
		setAvailableMemory(totalRam / 4);
		ActivityController<M_B_Main_Page> controller = Robolectric.buildActivity(M_B_Main_Page.class).setup();
		TextView boost = controller.get().findViewById(R.id.txtboost);
		ProgressWheel wheel = controller.get().findViewById(R.id.progressBarTwo);
		String cache = M_B_Constant_Data.humanReadableByteCount(3500000, true) + " Cache released";

		// Free memory goes from a quarter to a half, so the boost should report a quarter of RAM
		// as released.
		setAvailableMemory(totalRam / 2);
		boost(boost);

		assertEquals(M_B_Constant_Data.humanReadableByteCount(totalRam / 2 - totalRam / 4, true) + " Memory, " + cache,
				ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowKillingActivityManager.killed.containsAll(Arrays.asList("com.example.one", "com.example.two")));
		assertFalse("the main thread waited for package sizes", ShadowBinderPackageManager.askedOnMainThread);
		assertEquals("50 %", wheel.getText());

		// No more memory free: only the cache is reported; the wheel shows the size when so set.
		preferences.edit().putInt("display_Style_Unit", 2).commit();
		controller.pause().resume();
		boost(boost);

		// Free memory did not change, so no memory part is reported.
		assertEquals(cache, ShadowToast.getTextOfLatestToast());
		assertEquals(M_B_Constant_Data.humanReadableByteCount(totalRam / 2, true), wheel.getText());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenTakesTheTabletLayoutAndAWiderPopup() {
		setAvailableMemory(totalRam / 4);
		M_B_Main_Page main = Robolectric.buildActivity(M_B_Main_Page.class).setup().get();
		main.onBackPressed();

		assertEquals("Memory Booster Cache Cleaner", ((TextView) main.findViewById(R.id.txtheadername)).getText().toString());
		Intent popup = new Intent(app, DS_Share_Copy.class).putExtra("str_lbl", "Java Version");
		LinearLayout window = Robolectric.buildActivity(DS_Share_Copy.class, popup).setup().get()
				.findViewById(R.id.ll_share_main);
		// The popup window is expected to be the screen width less 100 pixels.
		assertEquals(app.getResources().getDisplayMetrics().widthPixels - 100, window.getLayoutParams().width);
	}
}
