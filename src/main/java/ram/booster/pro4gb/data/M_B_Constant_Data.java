package ram.booster.pro4gb.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.StatFs;

import ram.booster.pro4gb.BatteryService;
import ram.booster.pro4gb.M_B_Main_Page;

public class M_B_Constant_Data {

	public static int screenwidth;

	public static final String font_COPRGTB = "fonts/COPRGTB.TTF";

	public static final String font_COPRGTL = "fonts/COPRGTL.TTF";

	public static void connectToBatteryService(Context context) {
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
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return (long) stat.getBlockCount() * stat.getBlockSize();
	}

	public static long getFreeMemory() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return (long) stat.getAvailableBlocks() * stat.getBlockSize();
	}

	public static boolean externalMemoryAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static long getTotalExternalMemorySize() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return (long) stat.getBlockCount() * stat.getBlockSize();
	}

	public static long getAvailableExternalMemorySize() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return (long) stat.getAvailableBlocks() * stat.getBlockSize();
	}
}
