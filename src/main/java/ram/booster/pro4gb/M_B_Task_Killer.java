/*
 * Lists the names of the running app processes and kills the one the user taps. The list is filled
 * once in onCreate from the activity manager. The one adapter serves as the list's data and as the
 * source of the name to kill, so removing the tapped item afterwards also drops it from the
 * screen.
 */
package ram.booster.pro4gb;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ram.booster.pro4gb.data.M_B_Constant_Data;

public class M_B_Task_Killer extends Activity {

	private ListView lvTask_Killer;
	private TextView txtinfoname;
	private ImageButton imgbtnback;
	private ActivityManager activityManager;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_task_killer);

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.Task_Killer));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));

		imgbtnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		// The list is filled only here, so processes that start or end later do not show until the
		// screen is created again.
		for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
			adapter.add(process.processName);
		}

		lvTask_Killer = (ListView) findViewById(R.id.lvTask_Killer);
		lvTask_Killer.setAdapter(adapter);
		lvTask_Killer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String name = adapter.getItem(position);
				// A process name may carry a suffix after a colon, and the part before it is used
				// as the package: com.example.two:remote gives com.example.two.
				String packageName = name.split(":")[0];
				activityManager.killBackgroundProcesses(packageName);
				activityManager.restartPackage(packageName);
				Toast.makeText(M_B_Task_Killer.this, name + " " + getString(R.string.Killed), Toast.LENGTH_SHORT).show();
				// remove takes the first equal entry out of the adapter, which updates the list;
				// the toast above still shows the full process name.
				adapter.remove(name);
			}
		});
	}
}
