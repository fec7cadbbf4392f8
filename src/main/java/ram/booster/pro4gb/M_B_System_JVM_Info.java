/*
 * Shows the Java runtime properties reported by System.getProperty, one row per property, and lets
 * the user open any row in DS_Share_Copy. onCreate does all the work in a fixed order: it sets the
 * layout, requests a banner ad, wires the back button, looks up and styles the row, label and
 * value views, fills each value view from its property, and finally attaches one click listener
 * per row. Each row listener reads the label and value text shown at click time and passes them as
 * the extras str_lbl and str_data. onResume applies a fade transition, and onBackPressed closes
 * the screen.
 */
package ram.booster.pro4gb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ram.booster.pro4gb.data.M_B_Constant_Data;

public class M_B_System_JVM_Info extends Activity {
	/**
	 * Clickable row containers, one per property; each gets a listener at the end of onCreate that
	 * opens DS_Share_Copy for that row.
	 */
	private LinearLayout llJava_Version, llJava_Class_Version, llJava_Vendor,
			llJava_Home, llJVM_Version, llJVM_Specification_Name,
			llJVM_Specification_Version, llJVM_Specification_Vendor;
	/**
	 * Label views that hold each row's caption and get the bold font; txtinfoname is the screen
	 * title, set from the JVM_Info string.
	 */
	private TextView lblJava_Version, lblJava_Class_Version, lblJava_Vendor,
			lblJava_Home, lblJVM_Version, lblJVM_Specification_Name,
			lblJVM_Specification_Version, lblJVM_Specification_Vendor,txtinfoname;
	/**
	 * Value views that each receive one system property, or the not_available string when that
	 * property is undefined.
	 */
	private TextView txtJava_Version, txtJava_Class_Version, txtJava_Vendor,
			txtJava_Home, txtJVM_Version, txtJVM_Specification_Name,
			txtJVM_Specification_Version, txtJVM_Specification_Vendor;
	private ImageButton imgbtnback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call; otherwise every lookup below
		// returns null and the first setText or setTypeface throws NullPointerException.
		this.setContentView(R.layout.m_b_system_jvm_info);
		//=========================  Google AD   ========================      
		AdView adView = (AdView) findViewById(R.id.adView);
	    // Marks the emulator and one listed device as test devices, so those receive test ads
	    // instead of live ones.
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("5DF0F219ABEE75D9C4C94173452D95F1")
	    .build();
	    adView.loadAd(adRequest);
		//========================= Google AD End ===========================			
		imgbtnback = (ImageButton)findViewById(R.id.imgbtnback);
		txtinfoname = (TextView)findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.JVM_Info));
		// The on-screen back button delegates to onBackPressed, so a tap and the hardware back key
		// take the same path.
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {onBackPressed();
				
			}
		});
		// Each id must exist in m_b_system_jvm_info; a missing id yields null here, and the crash
		// only shows later at setOnClickListener.
		llJava_Version = (LinearLayout) findViewById(R.id.llJava_Version);
		llJava_Class_Version = (LinearLayout) findViewById(R.id.llJava_Class_Version);
		llJava_Vendor = (LinearLayout) findViewById(R.id.llJava_Vendor);
		llJava_Home = (LinearLayout) findViewById(R.id.llJava_Home);
		llJVM_Version = (LinearLayout) findViewById(R.id.llJVM_Version);
		llJVM_Specification_Name = (LinearLayout) findViewById(R.id.llJVM_Specification_Name);
		llJVM_Specification_Version = (LinearLayout) findViewById(R.id.llJVM_Specification_Version);
		llJVM_Specification_Vendor = (LinearLayout) findViewById(R.id.llJVM_Specification_Vendor);
		
		lblJava_Version = (TextView) findViewById(R.id.lblJava_Version);
		lblJava_Class_Version = (TextView) findViewById(R.id.lblJava_Class_Version);
		lblJava_Vendor = (TextView) findViewById(R.id.lblJava_Vendor);
		lblJava_Home = (TextView) findViewById(R.id.lblJava_Home);
		lblJVM_Version = (TextView) findViewById(R.id.lblJVM_Version);
		lblJVM_Specification_Name = (TextView) findViewById(R.id.lblJVM_Specification_Name);
		lblJVM_Specification_Version = (TextView) findViewById(R.id.lblJVM_Specification_Version);
		lblJVM_Specification_Vendor = (TextView) findViewById(R.id.lblJVM_Specification_Vendor);
		// Labels use the font_COPRGTB face and values use font_COPRGTL, giving captions and data
		// different weights; font_style is called once per view with the activity as context.
		lblJava_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblJava_Class_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblJava_Vendor.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblJava_Home.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblJVM_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblJVM_Specification_Name.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblJVM_Specification_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblJVM_Specification_Vendor.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblJava_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		// Value views are looked up only after the labels are styled; any order works as long as
		// each lookup runs before its view is first used.
		txtJava_Version = (TextView) findViewById(R.id.txtJava_Version);
		txtJava_Class_Version = (TextView) findViewById(R.id.txtJava_Class_Version);
		txtJava_Vendor = (TextView) findViewById(R.id.txtJava_Vendor);
		txtJava_Home = (TextView) findViewById(R.id.txtJava_Home);
		txtJVM_Version = (TextView) findViewById(R.id.txtJVM_Version);
		txtJVM_Specification_Name = (TextView) findViewById(R.id.txtJVM_Specification_Name);
		txtJVM_Specification_Version = (TextView) findViewById(R.id.txtJVM_Specification_Version);
		txtJVM_Specification_Vendor = (TextView) findViewById(R.id.txtJVM_Specification_Vendor);
		txtJava_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtJava_Class_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtJava_Vendor.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtJava_Home.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtJVM_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtJVM_Specification_Name.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtJVM_Specification_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtJVM_Specification_Vendor.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		
		// Java_Version
		try {
			// System.getProperty returns null for an undefined key, and the else branch then shows
			// not_available rather than leaving the view empty; for example, if java.version is
			// not defined on the device, this row reads not_available.
			String java_version = System.getProperty("java.version");
			if (java_version != null) {
				// Logs at error level with the property name as the tag; the empty-string prefix
				// turns the value into a String for the message.
				Log.e("java_version", "" + java_version);
				txtJava_Version.setText(java_version);
			} else {
				txtJava_Version.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("java_version", "" + e.toString());
		}

		//Java_Vendor
		try {
			// Each property sits in its own try block, so one failing lookup does not stop the
			// rows after it from being filled.
			String java_vendor = System.getProperty("java.vendor");
			if (java_vendor != null) {
				Log.e("java_vendor", "" + java_vendor);
				txtJava_Vendor.setText(java_vendor);
			} else {
				txtJava_Vendor.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("java_vendor", "" + e.toString());
		}
		
		//Java_Home
		try {
			// Same pattern for the runtime's install directory; the value can be a long path, so
			// the row must allow wrapped text.
			String java_home = System.getProperty("java.home");
			if (java_home != null) {
				Log.e("java_home", "" + java_home);
				txtJava_Home.setText(java_home);
			} else {
				txtJava_Home.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("java_home", "" + e.toString());
		}
		
		//Java_Class_Version
		try {
			// Filled after vendor and home even though its row appears second; order is irrelevant
			// because each block writes only its own view.
			String java_class_version = System.getProperty("java.class.version");
			if (java_class_version != null) {
				Log.e("java_class_version", "" + java_class_version);
				txtJava_Class_Version.setText(java_class_version);
			} else {
				txtJava_Class_Version.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("java_class_version", "" + e.toString());
		}

		//JVM_Version
		try {
			// The VM implementation version, which can differ from java.version above because one
			// describes the VM and the other the class library.
			String java_vm_version = System.getProperty("java.vm.version");
			if (java_vm_version != null) {
				Log.e("java_vm_version", "" + java_vm_version);
				txtJVM_Version.setText(java_vm_version);
			} else {
				txtJVM_Version.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("java_vm_version", "" + e.toString());
		}

		//JVM_Specification_Name
		try {
			// The specification properties below describe the VM standard the runtime claims to
			// follow, not the runtime itself.
			String java_vm_specification_name = System.getProperty("java.vm.specification.name");
			if (java_vm_specification_name != null) {
				Log.e("java_vm_specification_name", "" + java_vm_specification_name);
				txtJVM_Specification_Name.setText(java_vm_specification_name);
			} else {
				txtJVM_Specification_Name.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("java_vm_specification_name", "" + e.toString());
		}

		//JVM_Specification_Version
		try {
			String java_vm_specification_version = System.getProperty("java.vm.specification.version");
			if (java_vm_specification_version != null) {
				Log.e("java_vm_specification_version", "" + java_vm_specification_version);
				txtJVM_Specification_Version.setText(java_vm_specification_version);
			} else {
				txtJVM_Specification_Version.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("java_vm_specification_version", "" + e.toString());
		}

		//JVM_Specification_Vendor
		try {
			String java_vm_specification_vendor = System.getProperty("java.vm.specification.vendor");
			if (java_vm_specification_vendor != null) {
				Log.e("java_vm_specification_vendor", "" + java_vm_specification_vendor);
				txtJVM_Specification_Vendor.setText(java_vm_specification_vendor);
			} else {
				txtJVM_Specification_Vendor.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("java_vm_specification_vendor", "" + e.toString());
		}
		
		// Reads the label and value when tapped, not when created, so DS_Share_Copy gets exactly
		// what is on screen, including the not_available text.
		llJava_Version.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtJava_Version.getText().toString();
				String str_lbl = lblJava_Version.getText().toString();
				if(str_data == null){
	   		    	str_data = "";
	   		    	}
				// An explicit intent to DS_Share_Copy; the keys str_data and str_lbl are what the
				// receiver must read, so renaming one here alone would drop that value.
				Intent intdata = new Intent(M_B_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);}});	
		
			
		
		
		// Same pattern as the row above; every listener must pair its own label view with its own
		// value view, since a copied block left half edited would send a caption with another
		// row's data.
		llJava_Class_Version.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String str_data = txtJava_Class_Version.getText().toString();
				String str_lbl = lblJava_Class_Version.getText().toString();
				if(str_data == null){
	   		    	str_data = "";
	   		    	}
				Intent intdata = new Intent(M_B_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);}});
		
		// Vendor row, built like the others: value text first, then the label, then one Bundle
		// carrying both.
		llJava_Vendor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			String str_data = txtJava_Vendor.getText().toString();
				
				String str_lbl = lblJava_Vendor.getText().toString();
				if(str_data == null){
	   		    	str_data = "";
	   		    	}
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);} } );
		
		// Home row; the full path is passed unchanged, so the receiver sees the same long string
		// that the value view holds.
		llJava_Home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtJava_Home.getText().toString();
				
				String str_lbl = lblJava_Home.getText().toString();
				if(str_data == null){
	   		    	str_data = "";
	   		    	}
				Intent intdata = new Intent(M_B_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);} } );
		
		// JVM version row; it reads txtJVM_Version, which is filled from java.vm.version and not
		// from java.version.
		llJVM_Version.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String str_data = txtJVM_Version.getText().toString();
				String str_lbl = lblJVM_Version.getText().toString();
				if(str_data == null){
	   		    	str_data = "";
	   		    	}
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);} });
		
		// Specification name row, sending the text set from java.vm.specification.name.
		llJVM_Specification_Name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String str_data = txtJVM_Specification_Name.getText().toString();
				String str_lbl = lblJVM_Specification_Name.getText().toString();
				if(str_data == null){
	   		    	str_data = "";
	   		    	}
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);} });
		
		// Specification version row, sending the text set from java.vm.specification.version.
		llJVM_Specification_Version.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String str_data = txtJVM_Specification_Version.getText().toString();
				String str_lbl = lblJVM_Specification_Version.getText().toString();
				if(str_data == null){
	   		    	str_data = "";
	   		    	}
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);} });
		
		// Last row listener; adding a new property means adding a field, a lookup, a fill block
		// and a listener like this one.
		llJVM_Specification_Vendor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String str_data = txtJVM_Specification_Vendor.getText().toString();
				String str_lbl = lblJVM_Specification_Vendor.getText().toString();
				if(str_data == null){
	   		    	str_data = "";
	   		    	}
				
				Intent intdata = new Intent(M_B_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);} });

		
	}
	//======= Animation Start ===== 
    @Override
	protected void onResume() {
		// Runs on every resume, including the return from DS_Share_Copy, so the fade plays each
		// time this screen comes back, not only on first launch.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}
	//======= Animation End ===== 
	
	 @Override
		public void onBackPressed() {
			// Both the hardware back key and the on-screen back button end here, closing this
			// screen and returning to the one below it.
			super.onBackPressed();
			finish();
		}
	
}
