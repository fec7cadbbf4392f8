/*
 * Static helpers shared by the screens. They load asset fonts by path and start the battery
 * service when its static running flag is false. They pass RAM figures straight through to the
 * main page, and they read sizes of the data directory and the external storage through StatFs.
 */
package ram.booster.pro4gb.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import ram.booster.pro4gb.BatteryService;
import ram.booster.pro4gb.M_B_Main_Page;

public class M_B_Constant_Data {

	public static int screenwidth;

	public static final String font_COPRGTB = "fonts/COPRGTB.TTF";

	public static final String font_COPRGTL = "fonts/COPRGTL.TTF";

	public static void connectToBatteryService(Context context) {
		// The flag check stops a second start request; when the flag is true, nothing is sent.
		if (!BatteryService.isRunning) {
			context.startService(new Intent(context, BatteryService.class));
		}
	}

	public static Typeface font_style(Context context, String font) {
		return Typeface.createFromAsset(context.getAssets(), font);
	}

	public static long getTotalRAM() {
		return M_B_Main_Page.getTotalRAM();
	}

	public static String humanReadableByteCount(long bytes, boolean si) {
		return M_B_Main_Page.humanReadableByteCount(bytes, si);
	}

	/** Internal storage (the data directory). */
	public static long getTotalMemory() {
		return storageSize(Environment.getDataDirectory(), false);
	}

	public static long getFreeMemory() {
		return storageSize(Environment.getDataDirectory(), true);
	}

	public static boolean externalMemoryAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static long getTotalExternalMemorySize() {
		return storageSize(Environment.getExternalStorageDirectory(), false);
	}

	public static long getAvailableExternalMemorySize() {
		return storageSize(Environment.getExternalStorageDirectory(), true);
	}

	private static long storageSize(File directory, boolean available) {
		StatFs stat = new StatFs(directory.getPath());
		// The block count is cast to long before the multiply so the product cannot overflow int.
		// For example, 3,000,000 blocks of 4,096 bytes is about 12.3 billion bytes, far above the
		// int maximum. When available is true the count is the blocks free to the app, otherwise
		// all blocks.
		return (long) (available ? stat.getAvailableBlocks() : stat.getBlockCount()) * stat.getBlockSize();
	}
}
