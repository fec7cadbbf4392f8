/*
 * An Android settings screen that reads display and cleaning preferences from the default
 * SharedPreferences, shows them in its views and writes each change back at once. onCreate loads
 * the stored values, falling back to theme colors and fixed defaults, then wires click listeners.
 * The color rows open an AmbilWarna picker through colorpicker, and the cleaning row opens a
 * single-choice dialog through openDialog_for_Automatic_Memory_Cleaning. All of these paths share
 * one preferences object and one editor, and each handler commits its own edits.
 */
package ram.booster.pro4gb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ram.booster.pro4gb.data.M_B_Constant_Data;

import yuku.ambilwarna.AmbilWarnaDialog;

public class M_B_Settings extends Activity {
	private LinearLayout llFree_Space_Color, llUsed_Space_Color, llreset_Color;
	private TextView lblFree_Space_Color, txtFree_Space_Color,
			txtUsed_Space_Color, txtreset_Color, lblUsed_Space_Color, lblreset_Color, txtinfoname;
	private LinearLayout llPercentage, llSize, llAutomatic_Memory_Cleaning;
	private ImageView imgPercentage, imgSize,imgAutomatic_Memory_Cleaning;
	private TextView lblPercentage, lblSize, txtMemory_Space_Display_Style_Unit,txtAutomatic_Memory_Cleaning,lblAutomatic_Memory_Cleaning;
	/**
	 * Cached copies of stored preferences: two ARGB colors, the display unit (1 shows percentage,
	 * anything else shows size) and the cleaning choice index 0 to 5, which matches the dialog's
	 * item order.
	 */
	private int free_Space_Color, used_Space_Color, display_Style_Unit,automatic_Memory_Cleaning;
	private boolean display_Style_flag;
	/**
	 * free_color_code and used_color_code hold the theme default colors; they serve as fallback
	 * values, as reset targets and as the picker's starting colors.
	 */
	private int devicesize_flag, free_color_code, used_color_code;
	private SharedPreferences preferences;
	/**
	 * One editor is shared by every listener, and each listener calls commit right after its puts,
	 * so a change is written before the handler returns.
	 */
	private SharedPreferences.Editor editor;
	private ImageButton imgbtnback;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setting System Default Color
		free_color_code = this.getResources().getColor(R.color.bar_bg_color);
		used_color_code = this.getResources().getColor(R.color.rim_bg_color);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		devicesize_flag = preferences.getInt("devicesize_flag", 2);
		free_Space_Color = preferences.getInt("free_Space_Color",
				free_color_code);
		used_Space_Color = preferences.getInt("used_Space_Color",
				used_color_code);		
		// A missing display unit defaults to 1, so the percentage checkbox starts checked.
		display_Style_Unit = preferences.getInt("display_Style_Unit", 1);
		display_Style_flag = preferences.getBoolean("display_Style_flag", false);
		// A missing cleaning choice defaults to 1, which is shown as Once_Day below and
		// preselected in the dialog.
		automatic_Memory_Cleaning = preferences.getInt("automatic_Memory_Cleaning", 1);
		setContentView(R.layout.m_b_settings);
		// create Ads
		
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// The ad request marks the emulator and one specific device as test devices before it is
		// built and loaded into the banner.
		AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("F3F6BB708AD5A0588B066916301CEFEC")
	    .build();
		adView.loadAd(adRequest);
        
		imgbtnback = (ImageButton) this.findViewById(R.id.imgbtnback);
		
		txtinfoname = (TextView) this.findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.menu_settings));
		
		// The back image button behaves the same as the system back key.
		imgbtnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		llAutomatic_Memory_Cleaning = (LinearLayout) this
				.findViewById(R.id.llAutomatic_Memory_Cleaning);	
		lblAutomatic_Memory_Cleaning = (TextView) this
				.findViewById(R.id.lblAutomatic_Memory_Cleaning);
		txtAutomatic_Memory_Cleaning = (TextView) this
				.findViewById(R.id.txtAutomatic_Memory_Cleaning);
		imgAutomatic_Memory_Cleaning = (ImageView) this
				.findViewById(R.id.imgAutomatic_Memory_Cleaning);

		imgPercentage = (ImageView) this.findViewById(R.id.imgPercentage);
		imgSize = (ImageView) this.findViewById(R.id.imgSize);
		
		llFree_Space_Color = (LinearLayout) this
				.findViewById(R.id.llFree_Space_Color);
		llUsed_Space_Color = (LinearLayout) this
				.findViewById(R.id.llUsed_Space_Color);

		llPercentage = (LinearLayout) this.findViewById(R.id.llPercentage);
		llSize = (LinearLayout) this.findViewById(R.id.llSize);
	
		llreset_Color = (LinearLayout) this.findViewById(R.id.llreset_Color);

		txtMemory_Space_Display_Style_Unit = (TextView) this
				.findViewById(R.id.txtMemory_Space_Display_Style_Unit);
		lblFree_Space_Color = (TextView) this
				.findViewById(R.id.lblFree_Space_Color);
		txtFree_Space_Color = (TextView) this
				.findViewById(R.id.txtFree_Space_Color);
		txtUsed_Space_Color = (TextView) this
				.findViewById(R.id.txtUsed_Space_Color);
		txtreset_Color = (TextView) this
				.findViewById(R.id.txtreset_Color);
		lblUsed_Space_Color = (TextView) this
				.findViewById(R.id.lblUsed_Space_Color);
		lblSize = (TextView) this.findViewById(R.id.lblSize);
		lblPercentage = (TextView) this.findViewById(R.id.lblPercentage);
		lblreset_Color = (TextView) this
				.findViewById(R.id.lblreset_Color);
		
		// Every label and value text below gets the same typeface from
		// M_B_Constant_Data.font_style.
		lblSize.setTypeface(M_B_Constant_Data.font_style(M_B_Settings.this,
				M_B_Constant_Data.font_COPRGTB));
		
		lblPercentage.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		
		lblFree_Space_Color.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		
		txtFree_Space_Color.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
	
		txtUsed_Space_Color.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		
		lblUsed_Space_Color.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		
		txtreset_Color.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		
		lblreset_Color.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		lblAutomatic_Memory_Cleaning.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		txtAutomatic_Memory_Cleaning.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(
				M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		
		txtMemory_Space_Display_Style_Unit.setTypeface(M_B_Constant_Data
				.font_style(M_B_Settings.this, M_B_Constant_Data.font_COPRGTB));
		
		txtFree_Space_Color.setBackgroundColor(free_Space_Color);
		
		txtUsed_Space_Color.setBackgroundColor(used_Space_Color);
		// The reset swatch always shows the default free color, not the stored one.
		txtreset_Color.setBackgroundColor(free_color_code);
		
		// Only the value 1 checks percentage; 2 or any other stored value checks size.
		if (display_Style_Unit == 1) {
			imgPercentage.setImageResource(R.drawable.chk_on_);
			imgSize.setImageResource(R.drawable.chk_off_);
		} else {
			imgSize.setImageResource(R.drawable.chk_on_);
			imgPercentage.setImageResource(R.drawable.chk_off_);
		}
	
		// Indices 0 to 4 show a frequency with the on icon and 5 shows Off with the off icon; any
		// other stored value leaves the text and icon as the layout defines them.
		if(automatic_Memory_Cleaning == 0){
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.Twice_Day));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		}else if(automatic_Memory_Cleaning == 1){
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.Once_Day));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		}else if(automatic_Memory_Cleaning == 2){
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.In_2_Days));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		}else if(automatic_Memory_Cleaning == 3){
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.In_4_Days));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		}else if(automatic_Memory_Cleaning == 4){
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.Weekly));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		}else if(automatic_Memory_Cleaning == 5){
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.Off));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.off_);
		}
		llAutomatic_Memory_Cleaning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDialog_for_Automatic_Memory_Cleaning();
			}
		});

		llPercentage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Both display-style rows store display_Style_flag as true and swap the two
				// checkbox images; only the stored unit differs, 1 here and 2 for size.
				imgPercentage.setImageResource(R.drawable.chk_on_);
				imgSize.setImageResource(R.drawable.chk_off_);
				editor.putBoolean("display_Style_flag", true);
				editor.putInt("display_Style_Unit", 1);
				editor.commit();
			}
		});

		llSize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				imgSize.setImageResource(R.drawable.chk_on_);
				imgPercentage.setImageResource(R.drawable.chk_off_);
				editor.putBoolean("display_Style_flag", true);
				editor.putInt("display_Style_Unit", 2);
				editor.commit();
			}
		});

		llFree_Space_Color.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker starts from the theme default color, not from the color currently
				// stored; the second argument 1 selects the free-space branch in colorpicker.
				colorpicker(free_color_code, 1);
			}
		});

		llUsed_Space_Color.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				colorpicker(used_color_code, 2);
			}
		});
		

		llreset_Color.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Reset writes both theme defaults back to preferences and repaints both swatches;
				// the cached color fields are not touched here and are refreshed on the next
				// picker OK.
				txtFree_Space_Color.setBackgroundColor(free_color_code);
				editor.putInt("free_Space_Color", free_color_code);
				editor.commit();

				txtUsed_Space_Color.setBackgroundColor(used_color_code);
				editor.putInt("used_Space_Color", used_color_code);
				editor.commit();
				Toast.makeText(
						getBaseContext(),
						M_B_Settings.this.getResources().getString(
								R.string.Color_Reset_Successfully),
						Toast.LENGTH_LONG).show();

			}

		});
	
	} // end of OnCreate method

	
	/**
	 * Shows an AmbilWarna color dialog that starts at color_code; space_code 1 stores a free-space
	 * color, and any other value stores a used-space color. Cancel changes nothing.
	 */
	public void colorpicker(final int color_code,final int space_code) {

		AmbilWarnaDialog dialog = new AmbilWarnaDialog(M_B_Settings.this,
				color_code, new AmbilWarnaDialog.OnAmbilWarnaListener() {

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						// Both stored colors are reread when OK is pressed, so the check below
						// compares against values that the reset row may have just written.
						free_Space_Color = preferences.getInt(
								"free_Space_Color", free_color_code);
						used_Space_Color = preferences.getInt(
								"used_Space_Color", used_color_code);
						if (space_code == 1) {
							
							// The free-space choice is saved only when color_code differs from the
							// stored used color; otherwise a toast says both colors are the same
							// and nothing is written.
							if (color_code != used_Space_Color) {

								
								txtFree_Space_Color
										.setBackgroundColor(color);
								editor.putInt("free_Space_Color", color);
								editor.commit();
							} else {
								
								Toast.makeText(
										getBaseContext(),
										M_B_Settings.this.getResources()
												.getString(
														R.string.Both_color_are_same),
										Toast.LENGTH_LONG).show();

							}
						} else {

							// The opaque hex string is only logged; the stored value comes from
							// hexColor_ below.
							String hexColor = String.format("#%06X",
									(0xFFFFFF & color));
							Log.e("hexColor", hexColor + "");
							// The alpha is replaced with 0x4D (77 of 255, about 30% opacity). For
							// example, picked 0xFF336699 is masked to 0x336699 and becomes the
							// text "4D336699".
							String hexColor_ = String.format("4D%06X",
									(0xFFFFFF & color));
							Log.e("hexColor_", hexColor_ + "");
							// "4D336699" parses to 1295214233. Because the leading byte 0x4D is
							// below 0x80, the result always fits in a positive int and parseInt
							// cannot overflow.
							int value = Integer.parseInt(hexColor_, 16);
							Log.e("value", value + "");
							// The translucent used-space color is saved only when the stored free
							// color differs from color_code; otherwise the same "both colors are
							// same" toast is shown.
							if (free_Space_Color != color_code) {

								txtUsed_Space_Color
										.setBackgroundColor(value);
								editor.putInt("used_Space_Color", value);
								editor.commit();
							} else {
								Toast.makeText(
										getBaseContext(),
										M_B_Settings.this.getResources()
												.getString(
														R.string.Both_color_are_same),
										Toast.LENGTH_LONG).show();

							}

						}

						Log.e("color", color + "");
					}
				});
		dialog.show();
	}

	/**
	 * Splits a packed ARGB int into its four bytes and logs them. For example, 0x4D336699 gives
	 * alpha 77, red 51, green 102 and blue 153.
	 */
	public void printPixelARGB(int pixel) {
		int blue = pixel & 0xff;
		int green = (pixel >> 8) & 0xff;
		int red = (pixel >> 16) & 0xff;
		int alpha = (pixel >> 24) & 0xff;
		Log.e("printPixelARGB: ", "argb: " + alpha + ", " + red + ", " + green
				+ ", " + blue);

	}

	/**
	 * Builds a single-choice dialog whose item positions match the stored cleaning index 0 to 5.
	 * The stored value is reread first so the dialog checks the current choice even if the field
	 * is stale.
	 */
	protected void openDialog_for_Automatic_Memory_Cleaning() {
		try {

			final CharSequence[] items = {getString(R.string.Twice_Day), getString(R.string.Once_Day),
					getString(R.string.In_2_Days), getString(R.string.In_4_Days), getString(R.string.Weekly), getString(R.string.Off)};
			// add a radio button list
			
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(
					getDialogContext());
			alt_bld.setIcon(R.drawable.icon);

			alt_bld.setTitle(getString(R.string.Automatic_Memory_Cleaning));
			
			// Neither branch does anything; the negative button closes the dialog only through
			// AlertDialog's own behavior after a button click.
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			    @SuppressWarnings("deprecation")
				public void onClick(DialogInterface dialog, int which) {
			        switch (which){
			        case DialogInterface.BUTTON_POSITIVE:
			            break;

			        case DialogInterface.BUTTON_NEGATIVE:
			            break;
			        }
			    }
			};

			alt_bld.setNegativeButton(getResources().getString(R.string.Cancel), dialogClickListener);
			
			automatic_Memory_Cleaning = preferences.getInt("automatic_Memory_Cleaning", 1);
			// The stored index is passed as the checked item. A value outside 0 to 5 would simply
			// leave no item highlighted.
			alt_bld.setSingleChoiceItems(items, automatic_Memory_Cleaning, new DialogInterface.OnClickListener() {
				
					public void onClick(DialogInterface dialog, int item) {
					             // The dialog closes as soon as an item is tapped, so there is no
					             // confirm step; the choice is saved right away.
					             dialog.dismiss();
					    if (item == 0) {
					    	
							editor.putInt("automatic_Memory_Cleaning", 0);
							editor.commit();
							txtAutomatic_Memory_Cleaning.setText(getString(R.string.Twice_Day));
							imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
							
						} else if (item == 1) {
							
							editor.putInt("automatic_Memory_Cleaning", 1);
							editor.commit();
							txtAutomatic_Memory_Cleaning.setText(getString(R.string.Once_Day));
							imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
						}else if (item == 2) {
							
							editor.putInt("automatic_Memory_Cleaning", 2);
							editor.commit();
							txtAutomatic_Memory_Cleaning.setText(getString(R.string.In_2_Days));
							imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
						}else if (item == 3) {
							
							editor.putInt("automatic_Memory_Cleaning", 3);
							editor.commit();
							txtAutomatic_Memory_Cleaning.setText(getString(R.string.In_4_Days));
							imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
						}else if (item == 4) {
							
							editor.putInt("automatic_Memory_Cleaning", 4);
							editor.commit();
							txtAutomatic_Memory_Cleaning.setText(getString(R.string.Weekly));
							imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
						}else if (item == 5) {
							
							editor.putInt("automatic_Memory_Cleaning", 5);
							editor.commit();
							txtAutomatic_Memory_Cleaning.setText(getString(R.string.Off));
							imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.off_);
						}
					    // After any choice, including one equal to the current value,
					    // time_milisecond is stored as 0 in its own commit.
					    editor.putLong("time_milisecond", 0);
						editor.commit(); 
						
				   }
					
					
				}
			);
			AlertDialog alert = alt_bld.create();

			alert.show();
		} catch (Exception e) {
			// Any exception while building or showing the dialog is only logged, so the screen
			// stays open without a dialog.
			Log.e("Error playing file:- ", "" + e.toString());
		}
	}
	
	/**
	 * Uses the parent activity when this activity is hosted inside another one, and this activity
	 * otherwise; the dialog builder needs that context.
	 */
	private Context getDialogContext() {
		Context context;
		if (getParent() != null)
			context = getParent();
		else
			context = this;
		return context;
	}
}
