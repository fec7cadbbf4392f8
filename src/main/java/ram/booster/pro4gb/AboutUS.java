/*
 * Builds a settings-style screen from R.xml.preference and attaches click handlers to four entries
 * looked up by key: a developer page in the store, a support email, an editable share dialog and a
 * rating page. Each handler hands off to another activity through an Intent and returns false, so
 * the click is not reported as handled. onCreate sets APP_LINK before registering the listeners,
 * and the share handler reads it.
 */
package ram.booster.pro4gb;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

public class AboutUS extends PreferenceActivity {
	/**
	 * Store details link for this package, built in onCreate from getPackageName() and placed in
	 * the share text.
	 */
	private String APP_LINK;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);

		APP_LINK = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
		// findPreference returns null for a key that R.xml.preference lacks, and the
		// setOnPreferenceClickListener call on it would then throw, so all four keys must exist in
		// the XML.
		Preference mailTo = findPreference("contactus");
		Preference shareapps = findPreference("shareapps");
		Preference RateThisapp = findPreference("RateThisapp");
		Preference MoreApps = findPreference("MoreApps");

		MoreApps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				// If no activity can open the web link, the empty catch swallows the exception and
				// the click does nothing visible.
				try {
					Uri marketUri = Uri.parse("https://play.google.com/store/"
							+ "apps/developer?id=ram.booster.pro4gb");
					Intent marketIntent = new Intent(Intent.ACTION_VIEW)
							.setData(marketUri);
					startActivity(marketIntent);
				} catch (Exception e) {
				}
				return false;
			}
		});

		mailTo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				// The subject is "Contact from - " followed by the app name, and the body is
				// empty. The chooser lets the user pick which mail app sends it.
				final Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/html");
				String[] aEmailList = { " support@example.com" };
				sendIntent.putExtra(Intent.EXTRA_EMAIL, aEmailList);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact from - "
						+ getString(R.string.app_name));

				String body = "";
				sendIntent.putExtra(Intent.EXTRA_TEXT, body);
				startActivity(Intent.createChooser(sendIntent, "Send email..."));
				return false;
			}
		});

		shareapps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {

				// The layout is inflated with no parent because the dialog owns it. Its edtName
				// field is prefilled below so the user can edit the text before sending.
				LayoutInflater li = LayoutInflater
						.from(AboutUS.this);
				View promptsView = li.inflate(
						R.layout.edit, null);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						AboutUS.this);
				alertDialogBuilder.setTitle(getString(R.string.app_name));
				alertDialogBuilder.setView(promptsView);
				final EditText edtText = (EditText) promptsView
						.findViewById(R.id.edtName);
				// The share text is five parts joined by single spaces: top text, app name, middle
				// text, APP_LINK and bottom text.
				String shareBody = getString(R.string.Share_App_Body_top) + " "
						+ getString(R.string.app_name) + " "
						+ getString(R.string.Share_App_Body_middle) + " "
						+ APP_LINK + " "
						+ getString(R.string.Share_App_Body_bottom);
				edtText.setText(shareBody);
				// With setCancelable(false), back presses and outside taps do not close the
				// dialog. Only Send or Cancel dismisses it.
				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton(getString(R.string.Send),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// The text is read when Send is tapped, so any edits the
										// user made are what gets shared.
										String finalString = edtText.getText()
												.toString();

										final Intent emailIntent = new Intent(
												Intent.ACTION_SEND);
										emailIntent.setType("text/plain");
										emailIntent.putExtra(Intent.EXTRA_EMAIL,
												"");
										emailIntent
												.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										// Adding the char ' ' to a String gives a String, so the
										// subject is " " + app name + " " + Share_Andoird +
										// Share_Application, with no space between the last two
										// parts.
										emailIntent
												.putExtra(
														Intent.EXTRA_SUBJECT,
														' '
																+ getString(R.string.app_name)
																+ ' '
																+ getString(R.string.Share_Andoird)
																+ getString(R.string.Share_Application));
										emailIntent.putExtra(Intent.EXTRA_TEXT,
												finalString);
										try {
											startActivity(Intent
													.createChooser(
															emailIntent,
															"Send Message..."));
										} catch (ActivityNotFoundException ex) {
										}
									}
								})
						.setNegativeButton(getString(R.string.Cancel),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
				return false;
			}
		});

		RateThisapp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
				try {
					// The market: scheme targets a store app directly. If nothing handles it, the
					// exception is swallowed.
					Uri marketUri = Uri
							.parse(String.format("market://details?id=%s", getPackageName()));
					Intent marketIntent = new Intent(Intent.ACTION_VIEW)
							.setData(marketUri);
					startActivity(marketIntent);
				} catch (Exception e) {
				}
				return false;
			}
		});

	}
}
