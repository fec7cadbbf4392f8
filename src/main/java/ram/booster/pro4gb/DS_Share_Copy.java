/*
 * Shows one label and value passed in the extras "str_lbl" and "str_data", inside a panel whose
 * width comes from the screen width. Two buttons act on it: Copy puts "label: value" on the
 * clipboard, and Share sends the value through a chooser with the label as subject. Both buttons
 * call finish() afterwards, so the screen closes after one action. The width depends on
 * devicesize_flag from preferences and on M_B_Constant_Data.screenwidth, which must already hold
 * the screen width.
 */
package ram.booster.pro4gb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ram.booster.pro4gb.data.M_B_Constant_Data;

public class DS_Share_Copy extends Activity {

	private TextView lbl_androiddata;
	private TextView txt_androiddata;
	private Button btn_Copy;
	private Button btn_Share;
	private String str_data;
	private String str_lbl;
	private LinearLayout ll_share_main;

	private int new_width;
	private SharedPreferences preferences;
	private int devicesize_flag;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ds_share_copy);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// For devicesize_flag 1 or 2 (default 2), screens narrower than 480 get a 50 margin and
		// others 100. For example, 320 → 270 and 720 → 620. Any other flag always subtracts 100.
		devicesize_flag = preferences.getInt(
				"devicesize_flag", 2);

		if (devicesize_flag == 2 || devicesize_flag == 1) {
			if (M_B_Constant_Data.screenwidth < 480)
				new_width = M_B_Constant_Data.screenwidth - 50;
			else
				new_width = M_B_Constant_Data.screenwidth - 100;
		} else {
			new_width = M_B_Constant_Data.screenwidth - 100;
		}
		ll_share_main = (LinearLayout) findViewById(R.id.ll_share_main);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				new_width, LinearLayout.LayoutParams.WRAP_CONTENT);

		ll_share_main.setLayoutParams(layoutParams);
		btn_Copy = (Button) findViewById(R.id.btn_Copy);
		btn_Share = (Button) findViewById(R.id.btn_Share);
		Intent intdata = getIntent();
		// getExtras() returns null when the intent has no extras, so every caller must supply a
		// bundle. A missing key makes getString return null.
		Bundle bndledata = intdata.getExtras();

		str_data = bndledata.getString("str_data");
		str_lbl = bndledata.getString("str_lbl");

		lbl_androiddata = (TextView) findViewById(R.id.lbl_androiddata);
		txt_androiddata = (TextView) findViewById(R.id.txt_androiddata);

		lbl_androiddata.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txt_androiddata.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));

		lbl_androiddata.setText(str_lbl);
		
		// A null value is replaced by a single space, so the copied text and shared text never
		// contain the word "null".
		if (str_data != null) {
			txt_androiddata.setText(str_data);
		} else {
			str_data = " ";
			txt_androiddata.setText(" ");
		}

		btn_Copy.setOnClickListener(new Button.OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(View v) {

				try {

					// This is the older android.text.ClipboardManager API, hence the suppressed
					// deprecation warning. The toast joins Copied, the label, ": ", the value and
					// to_clipboard, with no space before the last part.
					android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(str_lbl + ": " + str_data);

					Toast.makeText(
							DS_Share_Copy.this,
							getResources().getString(R.string.Copied) + " "
									+ str_lbl + ": " + str_data
									+ getResources().getString(R.string.to_clipboard),
							Toast.LENGTH_SHORT).show();
					
					
				} catch (Exception e) { 
					// Any error while copying your content to clipboard!!!
					Toast.makeText(DS_Share_Copy.this,
							getResources().getString(R.string.not_copied_Try_again), Toast.LENGTH_SHORT).show();
				}

				// finish() runs whether or not the copy succeeded.
				finish();
			}
		});

		btn_Share.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				final Intent emailIntent = new Intent(
						android.content.Intent.ACTION_SEND);

				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
				emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Adding the char ' ' on both sides wraps the label in spaces to form the subject.
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, ' ' + str_lbl
						+ ' ');
				emailIntent.putExtra(Intent.EXTRA_TEXT, str_data);

				// If no app can take the share, the exception is ignored and the activity still
				// finishes.
				try {
					startActivity(Intent.createChooser(emailIntent,
							"Send Message..."));
				} catch (android.content.ActivityNotFoundException ex) {

				}

				finish();
			}
		});

	}
}
