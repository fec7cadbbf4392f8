/*
 * Shows a screen of thirteen sensor kinds and marks each kind the device reports with a
 * "supported" string. Tapping a row hands that row's label and value to DS_Share_Copy. All setup
 * runs once in onCreate, in a fixed order: inflate the layout, load the banner ad, look up the
 * views, apply fonts, query the SensorManager once, and attach one click listener per row. The
 * views are kept in fields so that each listener reads the row's text at the moment of the tap.
 * Leaving the screen runs the default back handling and then finishes the activity.
 */
package ram.booster.pro4gb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import ram.booster.pro4gb.data.M_B_Constant_Data;

/**
 * Holds no state beyond view references. Sensor status is read once at creation and is not
 * refreshed while the screen stays open, so a rotation or recreation repeats the whole query.
 */
public class M_B_System_sensor_Info extends Activity {

	/**
	 * Row containers, one per sensor kind. Each one is the click target that shares its own row's
	 * label and value.
	 */
	private LinearLayout llAccelerometer,llLight_Sensor,llOrientation,llProximity,
	llTemperature,llGyroscope,llMagnetic_Field,llPressure,llGravity,
	llLinear_Acceleration,llRotation_Vector,llRelative_Humidity,llAmbient_Temperature;
	/**
	 * The txt fields hold each row's value text, which the sensor loop may overwrite with the
	 * supported string. The lbl fields hold the row titles that are sent as the share label.
	 * txtinfoname is the screen heading.
	 */
	private TextView txtAccelerometer,txtLight_Sensor,txtOrientation,txtProximity,
	txtTemperature,txtGyroscope,txtMagnetic_Field,txtPressure,txtGravity,
	txtLinear_Acceleration,txtRotation_Vector,txtRelative_Humidity, txtAmbient_Temperature,
	lblAccelerometer,lblLight_Sensor,lblOrientation,lblProximity,
	lblTemperature,lblGyroscope,lblMagnetic_Field,lblPressure,lblGravity,
	lblLinear_Acceleration,lblRotation_Vector,lblRelative_Humidity, lblAmbient_Temperature,
	txtinfoname;
	/**
	 * Header back button. It calls onBackPressed, so it leaves the screen the same way the system
	 * back key does.
	 */
	private ImageButton imgbtnback;

	/**
	 * Every lookup and listener below depends on the layout set first. Moving a findViewById above
	 * setContentView would return null and make the later setTypeface or setOnClickListener call
	 * throw.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.m_b_system_sensor_info);

		// The banner loads once per creation. The builder marks the emulator and one listed device
		// id as test devices, so those devices receive test ads instead of live ones.
		AdView adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("5DF0F219ABEE75D9C4C94173452D95F1")
		.build();
		// loadAd starts an asynchronous request, so the rest of the setup does not wait for the ad
		// to arrive.
		adView.loadAd(adRequest);

		imgbtnback=(ImageButton)findViewById(R.id.imgbtnback);
		txtinfoname=(TextView)findViewById(R.id.txtinfoname);
		// The heading comes from string resources and therefore follows the device locale.
		txtinfoname.setText(getString(R.string.Sensor_Details));

		imgbtnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Each of these ids must exist in the inflated layout. A missing id gives null here, and
		// the matching setOnClickListener further down then fails.
		llAccelerometer = (LinearLayout) findViewById(R.id.llAccelerometer);
		llLight_Sensor = (LinearLayout) findViewById(R.id.llLight_Sensor);
		llOrientation = (LinearLayout) findViewById(R.id.llOrientation);
		llProximity = (LinearLayout) findViewById(R.id.llProximity);
		llTemperature = (LinearLayout) findViewById(R.id.llTemperature);
		llGyroscope = (LinearLayout) findViewById(R.id.llGyroscope);
		llMagnetic_Field = (LinearLayout) findViewById(R.id.llMagnetic_Field);
		llPressure = (LinearLayout) findViewById(R.id.llPressure);
		llGravity = (LinearLayout) findViewById(R.id.llGravity);
		llLinear_Acceleration = (LinearLayout) findViewById(R.id.llLinear_Acceleration);
		llRotation_Vector = (LinearLayout) findViewById(R.id.llRotation_Vector);
		llRelative_Humidity = (LinearLayout) findViewById(R.id.llRelative_Humidity);
		llAmbient_Temperature = (LinearLayout) findViewById(R.id.llAmbient_Temperature);

		// The label views are looked up before their typefaces are set, because setTypeface needs
		// a non-null view.
		lblAccelerometer =(TextView) findViewById(R.id.lblAccelerometer);
		lblLight_Sensor =(TextView) findViewById(R.id.lblLight_Sensor);
		lblOrientation =(TextView) findViewById(R.id.lblOrientation);
		lblProximity =(TextView) findViewById(R.id.lblProximity);
		lblTemperature =(TextView) findViewById(R.id.lblTemperature);
		lblGyroscope =(TextView) findViewById(R.id.lblGyroscope);
		lblMagnetic_Field =(TextView) findViewById(R.id.lblMagnetic_Field);
		lblPressure =(TextView) findViewById(R.id.lblPressure);
		lblGravity =(TextView) findViewById(R.id.lblGravity);
		lblLinear_Acceleration =(TextView) findViewById(R.id.lblLinear_Acceleration);
		lblRotation_Vector =(TextView) findViewById(R.id.lblRotation_Vector);
		lblRelative_Humidity =(TextView) findViewById(R.id.lblRelative_Humidity);
		lblAmbient_Temperature =(TextView) findViewById(R.id.lblAmbient_Temperature);

		// Labels and the heading use the font_COPRGTB face, while the value views below use
		// font_COPRGTL, so titles and statuses render differently. font_style is called separately
		// for each view, with this activity as the context.
		lblAccelerometer.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblLight_Sensor.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblOrientation.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblProximity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblTemperature.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblGyroscope.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblMagnetic_Field.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblPressure.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblGravity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblLinear_Acceleration.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblRotation_Vector.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblRelative_Humidity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblAmbient_Temperature.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));

		// The value views start with whatever text the layout gives them. Only the sensor loop
		// below changes that text.
		txtAccelerometer = (TextView)findViewById(R.id.txtAccelerometer);
		txtLight_Sensor = (TextView)findViewById(R.id.txtLight_Sensor);
		txtOrientation = (TextView)findViewById(R.id.txtOrientation);
		txtProximity = (TextView)findViewById(R.id.txtProximity);
		txtTemperature = (TextView)findViewById(R.id.txtTemperature);
		txtGyroscope = (TextView)findViewById(R.id.txtGyroscope);
		txtMagnetic_Field = (TextView)findViewById(R.id.txtMagnetic_Field);
		txtPressure = (TextView)findViewById(R.id.txtPressure);
		txtGravity = (TextView)findViewById(R.id.txtGravity);
		txtLinear_Acceleration = (TextView)findViewById(R.id.txtLinear_Acceleration);
		txtRotation_Vector = (TextView)findViewById(R.id.txtRotation_Vector);
		txtRelative_Humidity = (TextView)findViewById(R.id.txtRelative_Humidity);
		txtAmbient_Temperature = (TextView)findViewById(R.id.txtAmbient_Temperature);

		// Each value view gets its face before the sensor loop runs; the loop changes only the
		// text, not the face.
		txtAccelerometer.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtLight_Sensor.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtOrientation.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtProximity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtTemperature.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtGyroscope.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtMagnetic_Field.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtPressure.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtGravity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtLinear_Acceleration.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtRotation_Vector.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtRelative_Humidity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtAmbient_Temperature.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));


		// TYPE_ALL asks for every sensor the device reports, of every type, in a single list.
		SensorManager mSensorManager=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> msensor=mSensorManager.getSensorList(Sensor.TYPE_ALL);

		// Each sensor's type is compared against the thirteen row types, and only a match changes
		// any text. A row whose type never appears keeps its layout text. Two sensors of one type,
		// for example two accelerometers, simply set the same string twice. An empty list leaves
		// every row unchanged. Sensors of any other type fall through every branch.
		for(Sensor s:msensor){
			// A sensor has exactly one type, so at most one branch of this chain runs for it, and
			// the order of the branches does not change the result.
			if(s.getType()==Sensor.TYPE_ACCELEROMETER)
			{
				txtAccelerometer.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_MAGNETIC_FIELD)
			{
				txtMagnetic_Field.setText(getString(R.string.Support));	
			}else if(s.getType()==Sensor.TYPE_ORIENTATION)
			{
				txtOrientation.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_GYROSCOPE)
			{
				txtGyroscope.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_LIGHT)
			{
				txtLight_Sensor.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_PRESSURE)
			{
				txtPressure.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_TEMPERATURE)
			{
				// TYPE_TEMPERATURE and TYPE_AMBIENT_TEMPERATURE are separate constants, so each
				// one feeds its own row, and a device reporting only one of them marks only that
				// row.
				txtTemperature.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_PROXIMITY)
			{
				txtProximity.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_GRAVITY)
			{
				txtGravity.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_LINEAR_ACCELERATION)
			{
				txtLinear_Acceleration.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_ROTATION_VECTOR)
			{
				txtRotation_Vector.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_RELATIVE_HUMIDITY)
			{
				txtRelative_Humidity.setText(getString(R.string.Support));
			}else if(s.getType()==Sensor.TYPE_AMBIENT_TEMPERATURE)
			{
				txtAmbient_Temperature.setText(getString(R.string.Support));
			}
		}



		// Every row listener follows the same steps. It reads the row's current value and label,
		// puts them in a Bundle under the keys str_data and str_lbl, and starts DS_Share_Copy with
		// that Bundle. Because the text is read at tap time, an accelerometer row whose sensor was
		// found shares the supported string, and otherwise it shares the layout text.
		llAccelerometer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtAccelerometer.getText().toString();
				String str_lbl=lblAccelerometer.getText().toString();
				// An empty string replaces a null value, so the Bundle never carries null under
				// str_data.
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				// The receiving screen reads the values back under these same key strings. A
				// rename here has to be matched wherever these extras are read.
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				// DS_Share_Copy opens on top of this screen, which stays in the back stack and is
				// shown again when the user returns.
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// The light sensor row follows the same share steps, using the light sensor's own label
		// and value views.
		llLight_Sensor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtLight_Sensor.getText().toString();
				String str_lbl=lblLight_Sensor.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// The orientation row shares its text, which the TYPE_ORIENTATION branch of the loop sets.
		llOrientation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtOrientation.getText().toString();
				String str_lbl=lblOrientation.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// The proximity row shares its text, which the TYPE_PROXIMITY branch sets.
		llProximity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtProximity.getText().toString();
				String str_lbl=lblProximity.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// This is the TYPE_TEMPERATURE row; it is not the ambient temperature row handled last.
		llTemperature.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtTemperature.getText().toString();
				String str_lbl=lblTemperature.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// The gyroscope row shares its text, which the TYPE_GYROSCOPE branch sets.
		llGyroscope.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtGyroscope.getText().toString();
				String str_lbl=lblGyroscope.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// The magnetic field row shares its text, which the TYPE_MAGNETIC_FIELD branch sets.
		llMagnetic_Field.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtMagnetic_Field.getText().toString();
				String str_lbl=lblMagnetic_Field.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// The pressure row shares its text, which the TYPE_PRESSURE branch sets.
		llPressure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtPressure.getText().toString();
				String str_lbl=lblPressure.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});



		// The gravity row shares its text, which the TYPE_GRAVITY branch sets.
		llGravity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtGravity.getText().toString();
				String str_lbl=lblGravity.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// The linear acceleration row shares its text, which the TYPE_LINEAR_ACCELERATION branch
		// sets.
		llLinear_Acceleration.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtLinear_Acceleration.getText().toString();
				String str_lbl=lblLinear_Acceleration.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// The rotation vector row shares its text, which the TYPE_ROTATION_VECTOR branch sets.
		llRotation_Vector.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtRotation_Vector.getText().toString();
				String str_lbl=lblRotation_Vector.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// The relative humidity row shares its text, which the TYPE_RELATIVE_HUMIDITY branch sets.
		llRelative_Humidity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtRelative_Humidity.getText().toString();
				String str_lbl=lblRelative_Humidity.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


		// This is the last row listener. It reads the ambient temperature views, which are set
		// only by the TYPE_AMBIENT_TEMPERATURE branch.
		llAmbient_Temperature.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data=txtAmbient_Temperature.getText().toString();
				String str_lbl=lblAmbient_Temperature.getText().toString();
				if(str_data==null){
					str_data="";
				}
				//Start Data Share Activity
				Intent intdata=new Intent(M_B_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				//End Data Share Activity
			}
		});


	}


	@Override
	protected void onResume() {
		// Asks for the fade_in and fadeout animations on every resume, including the return from
		// DS_Share_Copy, and does so before the superclass handling runs.
		overridePendingTransition(R.anim.fade_in,R.anim.fadeout);
		super.onResume();
	}
	
	
	@Override
	public void onBackPressed() {
		// finish follows the default back handling, so both the system back key and the header
		// button end this screen through one path.
		super.onBackPressed();
		this.finish();
	}
	
	
}
