/*
 * Shows device RAM, internal storage and external storage as three progress wheels, each with
 * total, free and used text, and all the work happens once in onCreate. It reads the layout choice
 * and wheel colours from default shared preferences, binds the views, then gets byte counts from
 * M_B_Constant_Data helpers and from available_mem. Each wheel is set to the free share of its
 * total, converted to an angle out of 360, and then animated by a background thread. The running
 * flags and progress counters are fields shared between onCreate and those threads.
 */
package ram.booster.pro4gb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ram.booster.pro4gb.data.M_B_Constant_Data;
import ram.booster.pro4gb.data.ProgressWheel;

/**
 * Closing the screen goes through onBackPressed, whether from the system back key or the
 * imgbtnback image.
 */
public class M_B_Memory_Status extends Activity {

	private ProgressWheel progressBar_ram;
	private ProgressWheel progressBar_internal;
	private ProgressWheel progressBar_external;
	private TextView txtram_total, txtram_free, txtram_used;
	private TextView txtinternal_total, txtinternal_free, txtinternal_used;
	private TextView txtexternal_total, txtexternal_free, txtexternal_used;
	private TextView txtinfoname, lblram_total, lblInternal_Memory,
			lblExternal_Memory;
	/**
	 * Byte counts kept as fields because the external-section test compares the internal values
	 * against the external ones.
	 */
	private long used_phone_Memory, phone_getFreeMemory, phone_getTotalMemory,
			external_used_memory, external_free_memory, external_total_memory;
	/**
	 * Each percentage field holds the free share, 0 to 100, read later inside the animation
	 * runnables.
	 */
	private int percentage_external_Memory, used_color_code;
	private int percentage_ram = 0, percentage_phone_Memory = 0;
	private LinearLayout llExternal_Memory;
	private ImageView imgbtnback;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Layout selector read from preferences, where 2 is the default and values above 2 choose the
	 * tablet layout.
	 */
	private int devicesize_flag;
	private int free_color_code, free_Space_Color, used_Space_Color;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		// With no stored value this is 2, so the phone layout is used.
		devicesize_flag = preferences.getInt("devicesize_flag", 2);

		free_color_code = getResources().getColor(R.color.bar_bg_color);
		used_color_code = getResources().getColor(R.color.rim_bg_color);

		// Stored colours take precedence, and the resource colours fetched just above are only the
		// fallback.
		free_Space_Color = preferences.getInt("free_Space_Color",
				free_color_code);
		used_Space_Color = preferences.getInt("used_Space_Color",
				used_color_code);

		Log.e("devicesize_flag", devicesize_flag + "");

		// The else branch assumes the tablet layout has the same view ids, because every
		// findViewById cast below runs on whichever layout was set.
		if (devicesize_flag <= 2) {
			setContentView(R.layout.m_b_status);
		} else {
			setContentView(R.layout.m_b_status_tablet);
		}

		// The ad request marks the emulator and one listed device as test devices, so those get
		// test ads.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("5DF0F219ABEE75D9C4C94173452D95F1").build();
		adView.loadAd(adRequest);

		imgbtnback = (ImageView) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);

		llExternal_Memory = (LinearLayout) findViewById(R.id.llExternal_Memory);
		lblram_total = (TextView) findViewById(R.id.lblram_total);
		lblInternal_Memory = (TextView) findViewById(R.id.lblInternal_Memory);
		lblExternal_Memory = (TextView) findViewById(R.id.lblExternal_Memory);
		txtram_total = (TextView) findViewById(R.id.txtram_total);
		txtram_used = (TextView) findViewById(R.id.txtram_used);
		txtram_free = (TextView) findViewById(R.id.txtram_free);
		txtinternal_total = (TextView) findViewById(R.id.txtinternal_total);
		txtinternal_free = (TextView) findViewById(R.id.txtinternal_free);
		txtinternal_used = (TextView) findViewById(R.id.txtinternal_used);
		txtexternal_total = (TextView) findViewById(R.id.txtexternal_total);
		txtexternal_free = (TextView) findViewById(R.id.txtexternal_free);
		txtexternal_used = (TextView) findViewById(R.id.txtexternal_used);

		// The bold font goes on the section headings and the title, and the light font goes on
		// every value line.
		lblram_total.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblInternal_Memory.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblExternal_Memory.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txtram_total.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtram_used.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtram_free.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtinternal_total.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtinternal_free.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtinternal_used.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtexternal_total.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtexternal_free.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtexternal_used.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));

		txtinfoname.setText(getString(R.string.Memory_Info));

		// The back image just forwards to onBackPressed, so both exits share one path.
		imgbtnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		progressBar_ram = (ProgressWheel) findViewById(R.id.progressBar_ram);
		progressBar_internal = (ProgressWheel) findViewById(R.id.progressBar_intarnal);
		progressBar_external = (ProgressWheel) findViewById(R.id.progressBar_external);

		// The bar colour is the free-space colour and the rim colour is the used-space colour on
		// all three wheels, matching the percentages, which measure free space.
		progressBar_ram.setBarColor(free_Space_Color);
		progressBar_ram.setRimColor(used_Space_Color);
		progressBar_internal.setBarColor(free_Space_Color);
		progressBar_internal.setRimColor(used_Space_Color);
		progressBar_external.setBarColor(free_Space_Color);
		progressBar_external.setRimColor(used_Space_Color);

		long total_ram = M_B_Constant_Data.getTotalRAM();
		Log.e("total_ram",
				M_B_Constant_Data.humanReadableByteCount(total_ram, true));

		long availableBytes = available_mem(this);
		Log.e("availableBytes",
				M_B_Constant_Data.humanReadableByteCount(availableBytes, true));

		// Used RAM is derived rather than queried: total minus what the ActivityManager reports as
		// available.
		long used_ram = total_ram - availableBytes;

		txtram_total.setText(getString(R.string.Total) + " "
				+ M_B_Constant_Data.humanReadableByteCount(total_ram, true));
		txtram_free.setText(getString(R.string.Free) + " "
				+ M_B_Constant_Data.humanReadableByteCount(availableBytes, true));
		txtram_used.setText(getString(R.string.Used) + " "
				+ M_B_Constant_Data.humanReadableByteCount(used_ram, true));

		// The free share uses integer maths, so it truncates. For example, 1 GB free of 3 GB gives
		// 100000...00/3 → 33, and then 33*360/100 = 118 degrees.
		percentage_ram = (int) ((availableBytes * 100) / total_ram);
		int procee_value_ram = percentage_ram * 360 / 100;
		// The wheel is set to its final angle straight away, before the animation thread starts.
		progressBar_ram.setProgress(procee_value_ram);

		// The runnable makes 361 passes (progress 0 through 360), sleeping 5 ms each, so it runs
		// for at least about 1.8 seconds. It then sets the exact final angle and the percentage
		// text and clears its flag.
		Runnable r_ram = new Runnable() {
			public void run() {
				running = true;
				while (progress < 361) {
					progressBar_ram.incrementProgress(percentage_ram);
					progress++;
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				int procee_value = percentage_ram * 360 / 100;
				progressBar_ram.setProgress(procee_value);
				progressBar_ram.setText(percentage_ram + " %");
				running = false;
			}
		};

		// Only the runnable sets running to true. While it is false, the counter and the wheel
		// count are reset and a new thread starts; otherwise the wheel is just set to its final
		// angle.
		if (!running) {
			progress = 0;
			progressBar_ram.resetCount();
			Thread s = new Thread(r_ram);
			s.start();
		} else {
			int procee_value = percentage_ram * 360 / 100;
			progressBar_ram.setProgress(procee_value);
		}

		phone_getFreeMemory = M_B_Constant_Data.getFreeMemory();
		phone_getTotalMemory = M_B_Constant_Data.getTotalMemory();

		Log.e("phone_getFreeMemory", M_B_Constant_Data.humanReadableByteCount(
				phone_getFreeMemory, true));
		Log.e("phone_getTotalMemory",
				M_B_Constant_Data.humanReadableByteCount(phone_getTotalMemory,
						true));

		// Used internal storage is total minus free, as with RAM.
		used_phone_Memory = phone_getTotalMemory - phone_getFreeMemory;

		txtinternal_total
				.setText(getString(R.string.Total)
						+ " "
						+ M_B_Constant_Data.humanReadableByteCount(
								phone_getTotalMemory, true));
		txtinternal_free
				.setText(getString(R.string.Free)
						+ " "
						+ M_B_Constant_Data.humanReadableByteCount(
								phone_getFreeMemory, true));
		txtinternal_used
				.setText(getString(R.string.Used)
						+ " "
						+ M_B_Constant_Data.humanReadableByteCount(
								used_phone_Memory, true));

		// This works the same way as the RAM wheel, but uses the internal-storage figures and its
		// own counter and flag, so the two animations run side by side.
		percentage_phone_Memory = (int) (((phone_getFreeMemory * 100) / phone_getTotalMemory));
		int procee_value_phone_Memory = percentage_phone_Memory * 360 / 100;
		progressBar_internal.setProgress(procee_value_phone_Memory);

		Runnable r_internal = new Runnable() {
			public void run() {
				running_internal = true;
				while (progress_internal < 361) {
					progressBar_internal
							.incrementProgress(percentage_phone_Memory);
					progress_internal++;
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				int procee_value = percentage_phone_Memory * 360 / 100;
				progressBar_internal.setProgress(procee_value);
				progressBar_internal.setText(percentage_phone_Memory + " %");
				running_internal = false;
			}
		};

		// This has its own flag and counter, so an internal animation already running does not
		// block the RAM one, and the RAM one does not block it.
		if (!running_internal) {
			progress_internal = 0;
			progressBar_internal.resetCount();
			Thread s = new Thread(r_internal);
			s.start();
		} else {
			int procee_value = percentage_phone_Memory * 360 / 100;
			progressBar_internal.setProgress(procee_value);
		}

		// When no external storage is reported, the three external fields keep their default 0,
		// which makes the check below fail and hides the section.
		if (M_B_Constant_Data.externalMemoryAvailable()) {
			external_total_memory = M_B_Constant_Data
					.getTotalExternalMemorySize();
			external_free_memory = M_B_Constant_Data
					.getAvailableExternalMemorySize();
			external_used_memory = external_total_memory
					- external_free_memory;

			Log.e("external_total_memory", M_B_Constant_Data
					.humanReadableByteCount(external_total_memory, true));
			Log.e("external_free_memory", M_B_Constant_Data
					.humanReadableByteCount(external_free_memory, true));
			Log.e("external_used_memory", M_B_Constant_Data
					.humanReadableByteCount(external_used_memory, true));
		}

		// Show the external section only when it differs from internal storage
		if (external_total_memory > 0
				&& external_total_memory != phone_getTotalMemory
				&& external_free_memory != phone_getFreeMemory
				&& external_used_memory != used_phone_Memory) {

			// These lines run only when all four conditions hold, so an external total equal to
			// internal storage, or any equal free or used figure, counts as the same storage.
			txtexternal_total
					.setText(getString(R.string.Total)
							+ " "
							+ M_B_Constant_Data.humanReadableByteCount(
									external_total_memory, true));
			txtexternal_free
					.setText(getString(R.string.Free)
							+ " "
							+ M_B_Constant_Data.humanReadableByteCount(
									external_free_memory, true));
			txtexternal_used
					.setText(getString(R.string.Used)
							+ " "
							+ M_B_Constant_Data.humanReadableByteCount(
									external_used_memory, true));

			// External total is above zero here, so this follows the same free-share-to-angle
			// scaling as the other two wheels.
			percentage_external_Memory = (int) ((external_free_memory * 100) / external_total_memory);
			int procee_value_external_Memory = percentage_external_Memory * 360 / 100;
			progressBar_external.setProgress(procee_value_external_Memory);

			// This is the third copy of the animation loop, driven by progress_external and
			// running_external.
			Runnable r_external = new Runnable() {
				public void run() {
					running_external = true;
					while (progress_external < 361) {
						progressBar_external
								.incrementProgress(percentage_external_Memory);
						progress_external++;
						try {
							Thread.sleep(5);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					int procee_value = percentage_external_Memory * 360 / 100;
					progressBar_external.setProgress(procee_value);
					progressBar_external
							.setText(percentage_external_Memory + " %");
					running_external = false;
				}
			};

			if (!running_external) {
				progress_external = 0;
				progressBar_external.resetCount();
				Thread s = new Thread(r_external);
				s.start();
			} else {
				int procee_value = percentage_external_Memory * 360 / 100;
				progressBar_external.setProgress(procee_value);
			}
		} else {
			// INVISIBLE hides the external section but keeps its space in the layout.
			llExternal_Memory.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * These flags are written by the animation threads and read in onCreate to decide whether to
	 * start a new thread. They start as false.
	 */
	protected boolean running, running_external, running_internal;
	/**
	 * These counters count loop passes for each wheel; onCreate resets each to 0 before starting
	 * its thread, and the loop ends at 361.
	 */
	private int progress = 0, progress_internal = 0, progress_external = 0;

	/**
	 * This is static and needs only a Context. It fills an ActivityManager.MemoryInfo and returns
	 * its availMem, the bytes the system reports as available, which may be less than total minus
	 * used by processes.
	 */
	public static long available_mem(Context context) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);

		long availableBytes = mi.availMem;
		Log.e("availableBytes", availableBytes + "");

		return availableBytes;
	}

	/**
	 * After the default back handling, finish is called as well, so the back image and the system
	 * back key both close this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
