package ram.booster.pro4gb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ram.booster.pro4gb.data.ProgressWheel;

/**
 * The start: Robolectric is the phone. Run with mvn -B -q test -Dtest=StartApp; surefire's
 * patterns leave it out of the tests, and it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();

		// The phone reports its memory: this machine's available memory.
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			if (line.startsWith("MemAvailable:")) {
				// The second field is in kB: "MemAvailable: 8000000 kB" gives 8192000000 bytes.
				// Without such a line, availMem stays 0.
				memoryInfo.availMem = Long.parseLong(line.split("\\s+")[1]) * 1024L;
			}
		}
		shadowOf((ActivityManager) app.getSystemService(Activity.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);

		// The launcher opens the activity that the manifest's launch intent names.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

		// The main page's 3-second timer, then its wheel animation, which asks for the service.
		Intent serviceIntent = null;
		// The loop waits up to 200 x 50 ms, about 10 s. If no service was started by then, the
		// next step throws on the null intent.
		for (int i = 0; i < 200 && serviceIntent == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			serviceIntent = shadowOf(app).getNextStartedService();
		}
		// Robolectric only records startService. The service is built and started here so that it
		// gets the battery broadcast.
		Service service = Robolectric.buildService(
				Class.forName(serviceIntent.getComponent().getClassName()).asSubclass(Service.class), serviceIntent)
				.create().startCommand(0, 1).get();
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		for (int id : new int[] { R.id.txtheadername, R.id.txtheadernameBooster, R.id.txtboost,
				R.id.txtMemory_Status, R.id.txtsystem_info, R.id.txtTask_Killer }) {
			System.out.println(((TextView) root.findViewById(id)).getText());
		}
		System.out.println("Wheel: " + ((ProgressWheel) root.findViewById(R.id.progressBarTwo)).getText());

		// The NATIVE graphics mode above is what makes this drawing real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must already exist, as a Maven build leaves it; otherwise opening the
		// file throws.
		try (FileOutputStream out = new FileOutputStream("target/main_page.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/main_page.png");
		service.onDestroy();
	}
}
