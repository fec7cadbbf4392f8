/*
 * Shows a menu screen with three controls wired in onCreate: a header that takes the System Info
 * title in the bold asset font, a back button, and two rows. Each row opens another screen with an
 * explicit intent, one the JVM property list and the other the sensor list.
 */
package ram.booster.pro4gb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ram.booster.pro4gb.data.M_B_Constant_Data;

public class M_B_System_Info extends Activity {

	private LinearLayout llJVM_Info, llSensor_Details;
	private TextView txtinfoname;
	private ImageButton imgbtnback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_info);

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.System_Info));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));

		imgbtnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delegating to onBackPressed keeps this button and the hardware Back key on the
				// same path.
				onBackPressed();
			}
		});

		llJVM_Info = (LinearLayout) findViewById(R.id.llJVM_Info);
		llSensor_Details = (LinearLayout) findViewById(R.id.llSensor_Details);

		llJVM_Info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent is explicit, with this activity as context, so the target needs no
				// intent filter.
				startActivity(new Intent(M_B_System_Info.this, M_B_System_JVM_Info.class));
			}
		});

		llSensor_Details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(M_B_System_Info.this, M_B_System_sensor_Info.class));
			}
		});
	}
}
