/*
 * Tests of the secondary screens, each built with Robolectric and checked through its views,
 * toasts and the intents it starts. They cover the memory status page with faked StatFs figures,
 * the system info menu, the JVM property list, the sensor list, the copy-and-share popup, the
 * about preferences and the task killer. Started activities are popped from the shadow
 * application's queue, so each check reads the intent the last click produced.
 */
package ram.booster.pro4gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import ram.booster.pro4gb.data.M_B_Constant_Data;

public class ScreensTest extends AppTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String size(long bytes) {
		return M_B_Constant_Data.humanReadableByteCount(bytes, true);
	}

	/**
	 * Internal storage is set to 1,000 blocks, with 400 free and 400 available. External storage
	 * gets the given figures and is reported as mounted. All of it is set before the activity is
	 * built so the page sees it.
	 */
	private M_B_Memory_Status memoryStatus(int externalBlocks, int externalFree) {
		setAvailableMemory(totalRam / 4);
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), externalBlocks, externalFree, externalFree);
		return Robolectric.buildActivity(M_B_Memory_Status.class).setup().get();
	}

	@Test
	public void memoryStatusShowsRamInternalAndExternalStorage() {
		M_B_Memory_Status status = memoryStatus(3000, 500);
		// StatFs sizes are block counts times this block size, so the expected strings are built
		// the same way.
		long block = ShadowStatFs.BLOCK_SIZE;

		assertEquals("Total " + size(totalRam), text(status, R.id.txtram_total));
		assertEquals("Free " + size(totalRam / 4), text(status, R.id.txtram_free));
		assertEquals("Total " + size(1000 * block), text(status, R.id.txtinternal_total));
		assertEquals("Free " + size(400 * block), text(status, R.id.txtinternal_free));
		// Used is total minus free: 1,000 - 400 = 600 blocks internally and 3,000 - 500 = 2,500
		// blocks externally.
		assertEquals("Used " + size(600 * block), text(status, R.id.txtinternal_used));
		assertEquals("Used " + size(2500 * block), text(status, R.id.txtexternal_used));
		assertEquals(View.VISIBLE, status.findViewById(R.id.llExternal_Memory).getVisibility());
	}

	@Test
	public void memoryStatusHidesExternalStorageThatIsTheInternalOne() {
		// External figures equal to the internal ones, 1,000 and 400, are taken as the same
		// storage, so the external row should be hidden.
		M_B_Memory_Status status = memoryStatus(1000, 400);

		assertEquals(View.INVISIBLE, status.findViewById(R.id.llExternal_Memory).getVisibility());
	}

	@Test
	public void systemInfoOpensJvmInfoAndSensorDetails() {
		Activity hub = Robolectric.buildActivity(M_B_System_Info.class).setup().get();

		hub.findViewById(R.id.llJVM_Info).performClick();
		assertEquals(M_B_System_JVM_Info.class.getName(), nextStartedActivity().getComponent().getClassName());
		hub.findViewById(R.id.llSensor_Details).performClick();
		assertEquals(M_B_System_sensor_Info.class.getName(), nextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void jvmInfoShowsPropertiesAndOpensThePopup() {
		// The property is removed only while the screen is built and is put back in finally, so
		// later tests still see it.
		String vendor = System.clearProperty("java.vm.specification.vendor");
		Activity jvm;
		try {
			jvm = Robolectric.buildActivity(M_B_System_JVM_Info.class).setup().get();
		} finally {
			System.setProperty("java.vm.specification.vendor", vendor);
		}

		assertEquals("not available", text(jvm, R.id.txtJVM_Specification_Vendor));
		jvm.findViewById(R.id.llJava_Version).performClick();
		Intent popup = nextStartedActivity();
		assertEquals(DS_Share_Copy.class.getName(), popup.getComponent().getClassName());
		assertEquals("Java Version", popup.getStringExtra("str_lbl"));
		// The popup gets the row's label and the property's value as its str_lbl and str_data
		// extras.
		assertEquals(System.getProperty("java.version"), popup.getStringExtra("str_data"));
	}

	@Test
	public void sensorDetailsMarkTheSensorsTheDeviceLists() {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Only the light sensor is registered, so the gyroscope row should read Not supported.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		Activity details = Robolectric.buildActivity(M_B_System_sensor_Info.class).setup().get();

		assertEquals("Support", text(details, R.id.txtLight_Sensor));
		assertEquals("Not supported", text(details, R.id.txtGyroscope));
	}

	private DS_Share_Copy popup(String label, String value) {
		Intent intent = new Intent(app, DS_Share_Copy.class).putExtra("str_lbl", label).putExtra("str_data", value);
		return Robolectric.buildActivity(DS_Share_Copy.class, intent).setup().get();
	}

	@Test
	public void popupCopiesAndShares() {
		DS_Share_Copy copy = popup("Java Version", "17");
		copy.findViewById(R.id.btn_Copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy joins the label and value with a colon and a space, puts the result on the
		// clipboard, shows it in a toast and finishes the popup.
		assertEquals("Java Version: 17", clipboard.getText().toString());
		assertEquals("Copied Java Version: 17 to clipboard", ShadowToast.getTextOfLatestToast());
		assertTrue(copy.isFinishing());

		popup("Java Version", "17").findViewById(R.id.btn_Share).performClick();
		Intent chooser = nextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share wraps a text intent that holds only the value in a chooser.
		assertEquals("17", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

		// A null value is shown as a single space.
		assertEquals(" ", text(popup("Java Version", null), R.id.txt_androiddata));
	}

	private Intent clickPreference(PreferenceActivity about, String key) {
		// Clicking through the preference screen runs that preference's handler; the intent it
		// started is then popped from the queue.
		about.findPreference(key).performClick(about.getPreferenceScreen());
		return nextStartedActivity();
	}

	@Test
	public void aboutContactsRatesAndShares() {
		PreferenceActivity about = Robolectric.buildActivity(AboutUS.class).setup().get();

		// Contact starts a chooser that wraps a mail intent, and the mail's subject is checked.
		Intent mail = clickPreference(about, "contactus").getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Contact from - RAM Booster", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("market://details?id=ram.booster.pro4gb", clickPreference(about, "RateThisapp").getDataString());
		assertEquals("https://play.google.com/store/apps/developer?id=ram.booster.pro4gb",
				clickPreference(about, "MoreApps").getDataString());

		clickPreference(about, "shareapps");
		AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
		EditText message = share.findViewById(R.id.edtName);
		// The share dialog's text field starts out holding the app's store link. The test replaces
		// that text to show it is the edited text that gets sent.
		assertTrue(message.getText().toString().contains("https://play.google.com/store/apps/details?id=ram.booster.pro4gb"));
		message.setText("Try it");
		share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's button press is handled through the main looper, so idling runs it before
		// the started intent is read.
		idle();
		Intent sent = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Try it", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void taskKillerKillsTheTappedProcess() {
		shadowOf(activityManager()).setProcesses(Arrays.asList(process("com.example.one"), process("com.example.two:remote")));
		Activity killer = Robolectric.buildActivity(M_B_Task_Killer.class).setup().get();
		ListView list = killer.findViewById(R.id.lvTask_Killer);
		assertEquals(2, list.getAdapter().getCount());

		// Position 1 is com.example.two:remote. Only the part before the colon is killed, while
		// the toast uses the full name.
		shadowOf(list).performItemClick(1);

		assertEquals("com.example.two", shadowOf(activityManager()).getBackgroundPackage());
		assertEquals("com.example.two:remote killed", ShadowToast.getTextOfLatestToast());
		// The tapped entry leaves the list, and only com.example.one remains.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("com.example.one", list.getAdapter().getItem(0));
	}
}
