/*
 * Tests of the settings screen: the wheel's display unit, the two wheel colours and the cleaning
 * interval. Colour picks go through an alert dialog whose positive button saves the choice. Idling
 * afterwards runs what the press leaves on the main looper, and the test then reads the saved
 * values from the default preferences.
 */
package ram.booster.pro4gb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ram.booster.pro4gb.data.M_B_Constant_Data;
import ram.booster.pro4gb.data.ProgressWheel;

public class SettingsTest extends AppTest {

	private M_B_Settings settings() {
		return Robolectric.buildActivity(M_B_Settings.class).setup().get();
	}

	/** Opens a colour row's picker, moves its red bar (when given) and presses OK. */
	private void pickColour(M_B_Settings settings, int row, Integer red) {
		settings.findViewById(row).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		if (red != null) {
			// The bars are found by position: child 1 of the custom view's first child is treated
			// as the red bar.
			ViewGroup bars = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
			((SeekBar) bars.getChildAt(1)).setProgress(red);
		}
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void choosingSizeMakesTheMainPageShowASize() {
		setAvailableMemory(totalRam / 4);
		ActivityController<M_B_Main_Page> main = Robolectric.buildActivity(M_B_Main_Page.class).setup();
		main.get().findViewById(R.id.imgsetting).performClick();
		// The settings screen is built from the intent that the main page's settings icon started.
		Robolectric.buildActivity(M_B_Settings.class, nextStartedActivity()).setup().get()
				.findViewById(R.id.llSize).performClick();

		// Pausing and resuming the main page lets it pick up the unit chosen in settings.
		main.pause().resume();
		main.get().onBackPressed();

		ProgressWheel wheel = main.get().findViewById(R.id.progressBarTwo);
		assertEquals(M_B_Constant_Data.humanReadableByteCount(totalRam / 4, true), wheel.getText());
	}

	@Test
	public void coloursAreSavedRefusedWhenTheSameAndReset() {
		int free = app.getResources().getColor(R.color.bar_bg_color);
		int used = app.getResources().getColor(R.color.rim_bg_color);
		M_B_Settings settings = settings();

		pickColour(settings, R.id.llFree_Space_Color, 0x12);
		// Red becomes 0x12, while green and blue keep the default free colour's values.
		assertEquals(Color.rgb(0x12, Color.green(free), Color.blue(free)), preferences.getInt("free_Space_Color", 0));
		// The used colour is kept at 30% alpha.
		pickColour(settings, R.id.llUsed_Space_Color, null);
		// 0x4D, which is 77 out of 255, is placed over the low 24 bits of the default used colour.
		assertEquals(0x4D000000 | (used & 0xFFFFFF), preferences.getInt("used_Space_Color", 0));

		// Used is now the default free colour, so this pick is refused and the saved free colour
		// keeps red 0x12.
		preferences.edit().putInt("used_Space_Color", free).commit();
		pickColour(settings, R.id.llFree_Space_Color, 0x34);
		assertEquals("Both color are same", ShadowToast.getTextOfLatestToast());
		assertEquals(0x12, Color.red(preferences.getInt("free_Space_Color", 0)));

		settings.findViewById(R.id.llreset_Color).performClick();
		assertEquals("Color Reset Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(free, preferences.getInt("free_Space_Color", 0));
		assertEquals(used, preferences.getInt("used_Space_Color", 0));
	}

	@Test
	public void choosingAnIntervalSavesItAndResetsTheNextCleaning() {
		preferences.edit().putLong("time_milisecond", 123L).commit();
		M_B_Settings settings = settings();

		settings.findViewById(R.id.llAutomatic_Memory_Cleaning).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);

		// The default of 1 passed to getInt shows that 4 was really saved.
		assertEquals(4, preferences.getInt("automatic_Memory_Cleaning", 1));
		// Choosing an interval sets the next cleaning time back to 0, replacing the 123 stored
		// before.
		assertEquals(0L, preferences.getLong("time_milisecond", -1));
		assertEquals("Weekly", ((TextView) settings.findViewById(R.id.txtAutomatic_Memory_Cleaning)).getText().toString());
	}
}
