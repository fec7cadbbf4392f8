/*
 * Tests of the battery service and of starting it at boot. The helper stores a cleaning interval
 * with a next-cleaning time of 0, starts the service and sends it a battery broadcast. It then
 * runs the main looper and returns the next-cleaning time the service stored, or -1 if the key is
 * missing.
 */
package ram.booster.pro4gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import ram.booster.pro4gb.data.M_B_Constant_Data;

public class ServiceTest extends AppTest {

	/** Starts the service with this cleaning interval and sends it a battery broadcast, as a phone does. */
	private long batteryChanged(int interval) {
		preferences.edit().putInt("automatic_Memory_Cleaning", interval).putLong("time_milisecond", 0).commit();
		Robolectric.buildService(BatteryService.class).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		idle();
		return preferences.getLong("time_milisecond", -1);
	}

	@Test
	public void batteryBroadcastPostsTheMemoryNotificationAndCleansWhenDue() {
		setAvailableMemory(totalRam / 4);
		long before = System.currentTimeMillis();

		long next = batteryChanged(1);

		// With interval 1 the next cleaning is one day, 86,400,000 ms, after the clean, so the
		// stored time must fall within the window around the call.
		assertTrue(next >= before + 86400000L && next <= System.currentTimeMillis() + 86400000L);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(10000);
		// A quarter of RAM free gives 25% in the title of notification 10000.
		assertEquals("Memory Status 25%", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Free " + M_B_Constant_Data.humanReadableByteCount(totalRam / 4, true),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void noCleaningWhenSetToOff() {
		setAvailableMemory(totalRam / 4);

		// Setting 5 turns cleaning off, so the stored time stays 0.
		assertEquals(0L, batteryChanged(5));
	}

	@Test
	public void bootStartsTheService() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();

		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// With the flag set, a second boot broadcast starts nothing.
		BatteryService.isRunning = true;
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertNull(shadowOf(app).getNextStartedService());
	}
}
