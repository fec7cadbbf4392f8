/*
 * Shows how much memory is free as a circular progress wheel, and on a boost tap runs a one-shot
 * clean-up that frees storage, adds up the cache sizes of running processes and kills background
 * processes, then reports the gain in a toast. onCreate loads preferences and the layout, samples
 * total and free memory into fields, and schedules a timer task that fills the wheel from a worker
 * thread. The boost path runs on a timer thread and posts its result back through the shared
 * Handler. The fields percentage, availableBytes, running, progress and the static pw_ram are
 * shared between the UI thread, the worker thread and the timer threads. Other buttons open
 * settings, status, system info, about and task killer screens, some behind an interstitial ad.
 */
package ram.booster.pro4gb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import ram.booster.pro4gb.data.M_B_Constant_Data;
import ram.booster.pro4gb.data.ProgressWheel;

@SuppressLint("SimpleDateFormat")
public class M_B_Main_Page extends Activity {

	/**
	 * txtboost starts a boost; its clickable flag is turned off for the whole boost and turned
	 * back on only once the result has been shown.
	 */
	private TextView txtboost, txtTask_Killer, txtMemory_Status, txtsystem_info, txtheadername, txtheadernameBooster;

	private ImageView imgcenter_img, imgcenter_back_image, imgsetting;

	private ActivityManager activityManager;

	/**
	 * True while the wheel-filling worker thread is looping; the timer's UI runnable reads it so
	 * that it does not start a second worker.
	 */
	private boolean running;

	/**
	 * Static, so it can outlive this activity. It is set in onCreate and onResume and cleared in
	 * onBackPressed and onDestroy; the worker thread checks it for null before each use.
	 */
	public static ProgressWheel pw_ram;

	private Handler handler;

	private Animation anim_cycle_anti, animFadein_out;

	/**
	 * Each task cancels its own timer on its first run, so despite the 100 ms period each task
	 * fires only once.
	 */
	private Timer timer_main_page, timer_main_page_boost;

	private TimerTask timerTask_main_page, timerTask_main_page_boost;

	/**
	 * total_ram and availableBytes are in bytes; old_availableBytes is the free memory before a
	 * boost, and save_old_availableBytes is the gain after it.
	 */
	private long total_ram, availableBytes, old_availableBytes, save_old_availableBytes;

	private SharedPreferences preferences;

	private SharedPreferences.Editor editor;

	/**
	 * Read in onResume; when true the wheel is redrawn once and the preference is reset to false.
	 */
	private boolean display_Style_flag;

	/**
	 * A value of 1 shows free memory as a percentage; any other value shows it as a byte count.
	 */
	private int display_Style_Unit;

	private LinearLayout llMemory_Status, llSystem_info, llTask_Killer, llinfo;

	private ImageView imgMemory_Status, imgSystem_info, imgTask_Killer, imginfo;

	/**
	 * The resource colours are only defaults; saved preferences override them for the wheel's bar
	 * and rim.
	 */
	private int free_color_code, used_color_code, free_Space_Color, used_Space_Color;

	/**
	 * percentage is free memory as 0..100 of total; progress counts the worker loop's steps from 0
	 * to 361.
	 */
	private int percentage, progress = 0;

	/**
	 * Holds the screen size class: 1 is small and 2 is normal, and both use the phone layout;
	 * larger classes use the tablet layout.
	 */
	private int devicesize_flag;
	
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm");
	
	/**
	 * Sum of the cache bytes that the package stats callbacks report during one boost; it is reset
	 * to 0 on each boost tap.
	 */
	private long cacheSize = 0;
	
	/**
	 * The largest long value, passed as the size argument of the reflected freeStorage call.
	 */
	private static final long CACHE_APP = Long.MAX_VALUE;
	
	/**
	 * Created in onCreate and reloaded each time an ad is closed, through the listener that the
	 * navigation buttons install.
	 */
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The ad must exist before requestNewInterstitial runs, because that method loads into
		// this field.
		interstitial = new InterstitialAd(M_B_Main_Page.this);
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_idinter));
		
		/**Request for Interstitial Ad*/
		requestNewInterstitial();

		preferences = PreferenceManager.getDefaultSharedPreferences(M_B_Main_Page.this);
		editor = preferences.edit();
		M_B_Constant_Data.screenwidth = getResources().getDisplayMetrics().widthPixels;
		// commit writes synchronously, so the getInt below reads back this value; the default of 2
		// applies only if the key is missing.
		editor.putInt("devicesize_flag", getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
		editor.commit();
		
		free_color_code = getResources().getColor(R.color.bar_bg_color);
		used_color_code = getResources().getColor(R.color.rim_bg_color);
		
		devicesize_flag = preferences.getInt("devicesize_flag", 2);
		display_Style_Unit = preferences.getInt("display_Style_Unit", 1);
		free_Space_Color = preferences.getInt("free_Space_Color", free_color_code);
		used_Space_Color = preferences.getInt("used_Space_Color", used_color_code);

		Log.e("devicesize_flag", String.valueOf(devicesize_flag));

		// Phone layouts get two header lines with the app name and the cache title, while the
		// tablet layout sets a single combined header.
		if (devicesize_flag <= 2) {
			setContentView(R.layout.m_b_main_page);
			
			txtheadername = (TextView) findViewById(R.id.txtheadername);
			txtheadernameBooster = (TextView) findViewById(R.id.txtheadernameBooster);
			
			txtheadername.setTypeface(M_B_Constant_Data.font_style(M_B_Main_Page.this, M_B_Constant_Data.font_COPRGTB));
			txtheadernameBooster.setTypeface(M_B_Constant_Data.font_style(M_B_Main_Page.this, M_B_Constant_Data.font_COPRGTB));
			
			txtheadername.setText(R.string.app_name);
			txtheadernameBooster.setText(R.string.Cache_Cleaner);
			
		} else {
			setContentView(R.layout.m_b_main_page_tablet);
			txtheadername = (TextView) findViewById(R.id.txtheadername);
			txtheadername.setTypeface(M_B_Constant_Data.font_style(M_B_Main_Page.this, M_B_Constant_Data.font_COPRGTB));
			txtheadername.setText(R.string.Memory_Booster_Cache_Cleaner);
		}

		AdView adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new SpeedListener(M_B_Main_Page.this));
		/**Add for regular AdView*/
		AdRequest Adrequest = new AdRequest.Builder().addTestDevice("5DF0F219ABEE75D9C4C94173452D95F1").build();
		adView.loadAd(Adrequest);

		activityManager = (ActivityManager) M_B_Main_Page.this.getSystemService(ACTIVITY_SERVICE);

		// getTotalRAM gives -1 if /proc/meminfo cannot be read.
		total_ram = getTotalRAM();
		Log.e("total_ram", humanReadableByteCount(total_ram, true));

		availableBytes = available_mem(M_B_Main_Page.this);
		Log.e("availableBytes", humanReadableByteCount(availableBytes, true));

		// Multiplying before dividing keeps integer precision: 1,500,000,000 free of 3,000,000,000
		// total gives 150,000,000,000 / 3,000,000,000 = 50.
		percentage = (int) ((availableBytes * 100) / total_ram);

		imgcenter_img = (ImageView) findViewById(R.id.imgcenter_img);
		imgcenter_back_image = (ImageView) findViewById(R.id.imgcenter_back_image);

		txtboost = (TextView) findViewById(R.id.txtboost);
		txtTask_Killer = (TextView) findViewById(R.id.txtTask_Killer);
		txtMemory_Status = (TextView) findViewById(R.id.txtMemory_Status);
		txtsystem_info = (TextView) findViewById(R.id.txtsystem_info);
		
		txtboost.setTypeface(M_B_Constant_Data.font_style(M_B_Main_Page.this, M_B_Constant_Data.font_COPRGTB));
		txtTask_Killer.setTypeface(M_B_Constant_Data.font_style(M_B_Main_Page.this, M_B_Constant_Data.font_COPRGTB));
		txtMemory_Status.setTypeface(M_B_Constant_Data.font_style(M_B_Main_Page.this, M_B_Constant_Data.font_COPRGTB));
		txtsystem_info.setTypeface(M_B_Constant_Data.font_style(M_B_Main_Page.this, M_B_Constant_Data.font_COPRGTB));

		pw_ram = (ProgressWheel) findViewById(R.id.progressBarTwo);
		pw_ram.setBarColor(free_Space_Color);
		pw_ram.setRimColor(used_Space_Color);
		pw_ram.setText("");

		llMemory_Status = (LinearLayout) findViewById(R.id.llMemory_Status);
		llSystem_info = (LinearLayout) findViewById(R.id.llSystem_info);
		llinfo = (LinearLayout) findViewById(R.id.llinfo);
		llTask_Killer = (LinearLayout) findViewById(R.id.llTask_Killer);

		imgMemory_Status = (ImageView) findViewById(R.id.imgMemory_Status);
		imgSystem_info = (ImageView) findViewById(R.id.imgSystem_info);
		imginfo = (ImageView) findViewById(R.id.imginfo);
		imgTask_Killer = (ImageView) findViewById(R.id.imgTask_Killer);
		imgsetting = (ImageView) findViewById(R.id.imgsetting);

		// The centre images animate during the 3 second wait before the timer swaps them for the
		// wheel.
		animFadein_out = AnimationUtils.loadAnimation(M_B_Main_Page.this, R.anim.tween);
		imgcenter_img.startAnimation(animFadein_out);

		anim_cycle_anti = AnimationUtils.loadAnimation(M_B_Main_Page.this, R.anim.rotate);
		imgcenter_back_image.startAnimation(anim_cycle_anti);

		handler = new Handler();

		if (timer_main_page != null) {
			timer_main_page.cancel();
		}

		// Worker body, run off the UI thread: it calls incrementProgress(percentage) 361 times
		// with 5 ms sleeps, about 1.8 s in all, then sets the wheel to its final angle and calls
		// connectToBatteryService.
		final Runnable r = new Runnable() {
			public void run() {

				running = true;

				// progress is reset to 0 by the UI runnable before each start, so the loop runs
				// for progress values 0 through 360.
				while (progress < 361) {

					if (pw_ram != null) {
						pw_ram.incrementProgress(percentage);
					}

					progress++;

					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				// Maps the percentage onto 360 degrees; for example, 50 % gives 50 * 360 / 100 =
				// 180.
				int procee_value = (percentage * 360) / 100;

				if (pw_ram != null) {
					pw_ram.setProgress(procee_value);
				}

				M_B_Constant_Data.connectToBatteryService(M_B_Main_Page.this);
				
				running = false;
			}
		};

		// Fires on the timer thread 3000 ms after scheduling and hands every view change to the
		// Handler, so the changes run on the main thread.
		timerTask_main_page = new TimerTask() {
			@Override
			public void run() {

				if (timer_main_page != null) {
					timer_main_page.cancel();
				}

				handler.post(new Runnable() {
					public void run() {
						
						// Boost may be under way: leave the button as it finds it
						final boolean boost_clickable = txtboost.isClickable();
						txtboost.setClickable(false);
						
						// Swaps the centre images and hides them so that only the wheel shows.
						imgcenter_img.setImageResource(R.drawable.image_200x200);
						imgcenter_back_image.setImageResource(R.drawable.image_300x300);

						imgcenter_img.setVisibility(View.INVISIBLE);
						imgcenter_back_image.setVisibility(View.INVISIBLE);

						if (pw_ram != null) {
							pw_ram.setVisibility(View.VISIBLE);
						}

						// Starts a new worker only if none is looping; otherwise it jumps the
						// wheel straight to its final angle.
						if (!running) {

							progress = 0;

							if (pw_ram != null) {
								pw_ram.resetCount();
							}

							Thread s = new Thread(r);
							s.start();

						} else {

							int procee_value = (percentage * 360) / 100;

							if (pw_ram != null) {
								pw_ram.setProgress(procee_value);
							}
						}
						
						txtboost.setClickable(boost_clickable);
					}
				});
			}
		};

		timer_main_page = new Timer();
		// First run after 3000 ms; the 100 ms period never takes effect because the task cancels
		// its timer.
		timer_main_page.schedule(timerTask_main_page, 3000, 100);

		// Clears the cache total, locks the button, shows the spinning centre images, and
		// schedules the boost task to run once 7000 ms later.
		txtboost.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				cacheSize = 0;
				
				txtboost.setClickable(false);
				
				pw_ram.setVisibility(View.INVISIBLE);
				imgcenter_img.setImageResource(R.drawable.center_img_200x200);
				imgcenter_back_image.setImageResource(R.drawable.center_img_200x200);

				imgcenter_img.setVisibility(View.VISIBLE);
				imgcenter_back_image.setVisibility(View.VISIBLE);

				imgcenter_img.startAnimation(animFadein_out);
				imgcenter_back_image.startAnimation(anim_cycle_anti);

				// Runs on the timer thread, so it may block while it waits for the package size
				// callbacks without freezing the UI.
				timerTask_main_page_boost = new TimerTask() {
					@Override
					public void run() {

						if (timer_main_page_boost != null) {
							timer_main_page_boost.cancel();
						}

						
						PackageManager pm = M_B_Main_Page.this.getPackageManager();
						
						// Scans the package manager's declared methods and invokes the first one
						// named freeStorage with two arguments; any failure is ignored, and the
						// scan stops at the first match whether or not the call worked.
						Method[] methods = pm.getClass().getDeclaredMethods();
						
						for (Method m : methods) {
							
							Log.e("methods", m.getName());
							
							if (m.getName().equals("freeStorage")) {
								try {
									m.invoke(pm, CACHE_APP, null);
								} catch (Exception e) {
								}
								break;
							}
						}
						
						List<ActivityManager.RunningAppProcessInfo> procInfo = activityManager.getRunningAppProcesses();
						Log.e("procInfo.size()", String.valueOf(procInfo.size()));
						
						// A fair semaphore with one permit. Each process takes the permit before
						// its size request, and the callback returns it, so requests run one at a
						// time. With an empty process list the final acquire gets the single
						// permit at once.
						final Semaphore codeSizeSemaphore = new Semaphore(1, true);
						
						for (int index = 0; index < procInfo.size(); ++index) {
							
							ActivityManager.RunningAppProcessInfo process = procInfo.get(index);
							final String name = process.processName;
							// Strips any suffix after a colon, so a process named "a.b:service"
							// yields the package "a.b".
							final String packageName = process.processName.split(":")[0];
							
						    try {
						        codeSizeSemaphore.acquire();
						    } catch (InterruptedException e) {
						    	Log.e("InterruptedException", e.toString());
						    }
							
							try {

								// getPackageSizeInfo is looked up by reflection with a String and
								// an IPackageStatsObserver; the result arrives later through the
								// stub's callback.
								Method getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);

								getPackageSizeInfo.invoke(pm, packageName, new IPackageStatsObserver.Stub() {
									
									@Override
					                public void onGetStatsCompleted(PackageStats pStats, boolean succeedded)
					                     throws RemoteException {
										
										Log.e("pStats.cacheSize", String.valueOf(pStats.cacheSize));
										
										// Runs on a binder thread. The semaphore lets only one
										// request be in flight, so these additions never overlap,
										// and each one is done before the permit passes on.
										cacheSize = cacheSize + pStats.cacheSize;
						                
										Log.e("cacheSize", String.valueOf(cacheSize));
										
										codeSizeSemaphore.release(); 
										
					                }
								});
								
							} catch (Exception e) {
								Log.e("codeSize", e.toString());
								// No callback will come, so free the permit for the next process
								codeSizeSemaphore.release();
							}
							
							// Compares the full process name with this app's package name, then
							// kills and restarts every other package.
							if (!name.equals(getPackageName())) {
								activityManager.killBackgroundProcesses(packageName);
								activityManager.restartPackage(packageName);
							}
						}

						// The sizes come back on binder threads: wait for the last one before reporting
						try {
							codeSizeSemaphore.acquire();
						} catch (InterruptedException e) {
							Log.e("InterruptedException", e.toString());
						}

						// The result is posted to the main thread because it updates views and
						// shows a toast.
						handler.post(new Runnable() {
							public void run() {
								
								try {
									Thread.sleep(10);
									
									// availableBytes still holds the last sample taken in onCreate
									// or by the previous boost, because onResume only writes local
									// variables.
									old_availableBytes = availableBytes;
									availableBytes = available_mem(M_B_Main_Page.this);
									
									// The memory gain goes into the toast only when free memory
									// grew; otherwise only the released cache is reported.
									if (availableBytes > old_availableBytes) {
										
										save_old_availableBytes = availableBytes - old_availableBytes;
										
										Log.e("availableBytes", humanReadableByteCount(availableBytes, true));
										Log.e("old_availableBytes", humanReadableByteCount(old_availableBytes, true));
										Log.e("save_old_availableBytes", humanReadableByteCount(save_old_availableBytes, true));
										
										Toast toast_mesage = Toast.makeText(getApplicationContext(), 

												humanReadableByteCount(save_old_availableBytes, true) + " " + getString(R.string.Memory) + ", " + 

												humanReadableByteCount(cacheSize, true) + " " + getString(R.string.Cache) + 

												" " + getString(R.string.released), Toast.LENGTH_SHORT);

										toast_mesage.setGravity(Gravity.CENTER, 0, 0);
										toast_mesage.show();
										
									} else {
										
										Toast toast_mesage = Toast.makeText(getApplicationContext(), 

												humanReadableByteCount(cacheSize, true) + " " + getString(R.string.Cache) + 

												" " + getString(R.string.released), Toast.LENGTH_SHORT);

										toast_mesage.setGravity(Gravity.CENTER, 0, 0);
										toast_mesage.show();
									}

									
									imgcenter_img.setImageResource(R.drawable.image_200x200);
									imgcenter_back_image.setImageResource(R.drawable.image_300x300);

									imgcenter_img.setVisibility(View.INVISIBLE);
									imgcenter_back_image.setVisibility(View.INVISIBLE);

									if (pw_ram != null) {
										pw_ram.setVisibility(View.VISIBLE);
									}

									// Recomputes the percentage from the new sample, so later
									// timer runs and onResume start from this value.
									percentage = (int) ((availableBytes * 100) / total_ram);

									int procee_value = (percentage * 360) / 100;

									if (pw_ram != null) {
										
										pw_ram.setProgress(procee_value);
										
										// Unit 1 shows "NN %"; any other unit shows the free byte
										// count.
										if (display_Style_Unit == 1) {
											pw_ram.setText(percentage + " %");
										} else {
											pw_ram.setText(humanReadableByteCount(availableBytes, true));
										}
									}

								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
								// Re-enabled only after the result is shown, so a second boost
								// cannot start while one is in progress.
								txtboost.setClickable(true);
							}
						});
					}
				};

				timer_main_page_boost = new Timer();
				// First run after 7000 ms; the task cancels its own timer, so it runs once.
				timer_main_page_boost.schedule(timerTask_main_page_boost, 7000, 100);
			}
		});

		// On return from settings, onResume rereads the wheel colours and the display unit.
		imgsetting.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_Settings.class);
				M_B_Main_Page.this.startActivity(mainIntent);
			}
		});

		// A loaded ad is shown, and navigation then waits for onAdClosed; with no loaded ad it
		// navigates straight away. Each click replaces the listener, so closing the ad opens the
		// screen of the last button tapped.
		txtMemory_Status.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_Memory_Status.class);
					M_B_Main_Page.this.startActivity(mainIntent);
				}
				
				/**Interstitial Ad Listener*/
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						/**Call requestNewInterstitial(Again)*/
						requestNewInterstitial();
						
						/**Create intent*/
						Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_Memory_Status.class);
						M_B_Main_Page.this.startActivity(mainIntent);
					}
				});
				
				
			}
		});

		// Same flow as the memory status text: ad first if loaded, with the status screen opened
		// on close.
		imgMemory_Status.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_Memory_Status.class);
					M_B_Main_Page.this.startActivity(mainIntent);
				}
				
				/**Interstitial Ad Listener*/
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						/**Call requestNewInterstitial(Again)*/
						requestNewInterstitial();
						
						/**Create intent*/
						Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_Memory_Status.class);
						M_B_Main_Page.this.startActivity(mainIntent);
					}
				});
				
				
				
			}
		});

		// Opens the system info screen directly, with no ad.
		txtsystem_info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_System_Info.class);
				M_B_Main_Page.this.startActivity(mainIntent);

			}
		});

		imgSystem_info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_System_Info.class);
				M_B_Main_Page.this.startActivity(mainIntent);

			}
		});

		// Opens the about screen directly.
		imginfo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent mainIntent = new Intent(M_B_Main_Page.this, AboutUS.class);
				M_B_Main_Page.this.startActivity(mainIntent);

			}
		});

		// Same ad-then-navigate flow as the memory status buttons, but it leads to the task killer
		// screen.
		txtTask_Killer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_Task_Killer.class);
					M_B_Main_Page.this.startActivity(mainIntent);	
				}
				
				/**Interstitial Ad Listener*/
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						/**Call requestNewInterstitial(Again)*/
						requestNewInterstitial();
						
						/**Create intent*/
						Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_Task_Killer.class);
						M_B_Main_Page.this.startActivity(mainIntent);
					}
				});
				
				
			}
		});

		// Identical in behaviour to the task killer text button.
		imgTask_Killer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (interstitial.isLoaded()) {
					interstitial.show();
				} else {
					Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_Task_Killer.class);
					M_B_Main_Page.this.startActivity(mainIntent);
				}
				
				/**Interstitial Ad Listener*/
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						/**Call requestNewInterstitial(Again)*/
						requestNewInterstitial();
						
						/**Create intent*/
						Intent mainIntent = new Intent(M_B_Main_Page.this, M_B_Task_Killer.class);
						M_B_Main_Page.this.startActivity(mainIntent);
					}
				});
				
				
				
			}
		});

	}

	/**
	 * Rereads preferences each time the page comes to the front, so changes made in settings take
	 * effect here.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		preferences = PreferenceManager.getDefaultSharedPreferences(M_B_Main_Page.this);
		editor = preferences.edit();

		// These locals shadow the fields, so the fields total_ram and availableBytes keep their
		// earlier values; only percentage is written back.
		long total_ram = getTotalRAM();
		Log.e("onResume total_ram", humanReadableByteCount(total_ram, true));

		long availableBytes = available_mem(M_B_Main_Page.this);
		Log.e("onResume availableBytes", humanReadableByteCount(availableBytes, true));

		this.display_Style_flag = preferences.getBoolean("display_Style_flag", false);

		free_Space_Color = preferences.getInt("free_Space_Color", free_color_code);
		used_Space_Color = preferences.getInt("used_Space_Color", used_color_code);
		display_Style_Unit = preferences.getInt("display_Style_Unit", 1);

		Log.e("onResume free_Space_Color", String.valueOf(free_Space_Color));
		Log.e("onResume used_Space_Color", String.valueOf(used_Space_Color));

		if (pw_ram != null) {
			pw_ram = null;
		}

		// Reassigns the static wheel from this activity's layout, because onBackPressed or another
		// instance may have cleared or replaced it.
		pw_ram = (ProgressWheel) findViewById(R.id.progressBarTwo);
		pw_ram.setBarColor(free_Space_Color);
		pw_ram.setRimColor(used_Space_Color);

		// Updated even when the wheel is not redrawn, so a later worker run uses the fresh value.
		percentage = (int) ((availableBytes * 100) / total_ram);

		int procee_value = (percentage * 360) / 100;

		// A one-shot redraw: the flag is cleared straight after, so the next resume skips this
		// block unless the flag is set again.
		if (display_Style_flag) {

			if (pw_ram != null) {

				pw_ram.setProgress(procee_value);

				if (display_Style_Unit == 1) {
					pw_ram.setText(percentage + " %");
				} else {
					pw_ram.setText(humanReadableByteCount(availableBytes, true));
				}

				editor.putBoolean("display_Style_flag", false);
				editor.commit();

			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Cancelling the timers stops their pending one-shot tasks from firing after the page is
		// left.
		if (timer_main_page != null) {
			timer_main_page.cancel();
			timer_main_page = null;
		}

		if (timer_main_page_boost != null) {
			timer_main_page_boost.cancel();
			timer_main_page_boost = null;
		}

		// Clearing the static wheel makes the worker thread's null checks skip any further wheel
		// updates.
		if (pw_ram != null) {
			pw_ram = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Let go of this page's wheel, unless another main page has taken its place
		if (pw_ram == findViewById(R.id.progressBarTwo)) {
			pw_ram = null;
		}
	}

	/** Get Total RAM Memory. */
	public static long getTotalRAM() {
		// Reads the first line of /proc/meminfo, for example "MemTotal: 3882000 kB", which splits
		// into three parts; the second part times 1024 gives the size in bytes. It returns -1 on
		// an IOException, while other exceptions propagate.
		long initial_memory = 0;
		try {
			String path = "/proc/meminfo";
			FileReader fr = new FileReader(path);
			BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
			String[] arrayOfString = localBufferedReader.readLine().split("\\s+");
			// The kB value is parsed as an int and then multiplied by 1024L, so the product is
			// computed as a long.
			initial_memory = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;
			Log.e("initial_memory", String.valueOf(initial_memory));
			localBufferedReader.close();
			return initial_memory;
		} catch (IOException e) {
			return -1;
		}
	}

	/**
	 * Returns only the first line of /proc/meminfo, or null if it cannot be opened; the rest is
	 * logged in 1024-byte chunks.
	 */
	public static String getTotalRAM_old() {
		RandomAccessFile reader = null;
		String load = null;
		try {
			reader = new RandomAccessFile("/proc/meminfo", "r");
			load = reader.readLine();
			byte[] b = new byte[1024];
			while (reader.read(b) != -1) {
				Log.e("getTotalRAM_old", new String(b));
			}
			reader.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return load;
	}

	/**
	 * Divides by 1024 up to three times with integer truncation, groups the digits with commas and
	 * appends the unit with no space; for example, 1,048,575 bytes becomes 1023 after one
	 * division, which gives "1,023KB".
	 */
	public static String formatSize(long size) {
		String suffix = null;

		if (size >= 1024) {
			suffix = "KB";
			size /= 1024;
			if (size >= 1024) {
				suffix = "MB";
				size /= 1024;
				if (size >= 1024) {
					suffix = "GB";
					size /= 1024;
				}
			}
		}

		StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

		// Inserts a comma every three digits counting from the right, so "1023" becomes "1,023".
		int commaOffset = resultBuffer.length() - 3;
		while (commaOffset > 0) {
			resultBuffer.insert(commaOffset, ',');
			commaOffset -= 3;
		}

		if (suffix != null)
			resultBuffer.append(suffix);
		return resultBuffer.toString();
	}

	/**
	 * With si the unit is 1000 and the prefixes are kMGTPE; otherwise it is 1024 with an "i"
	 * added. exp is the truncated logarithm of bytes, so 1,500,000,000 gives exp 3 and the prefix
	 * "G", which yields "1.50 GB". Every call in this class passes si as true.
	 */
	public static String humanReadableByteCount(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit)
			return bytes + " B";
		// Values below one unit, including negatives, return earlier, so exp is at least 1 here
		// and charAt(exp - 1) stays in range.
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format("%.2f %sB", bytes / Math.pow(unit, exp), pre);
	}

	/**
	 * Builds a MemoryInfo and fills it from the system ActivityManager; availMem is the free
	 * memory in bytes.
	 */
	public static long available_mem(Context mContext) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		long availableBytes = mi.availMem;
		Log.e("availableBytes", String.valueOf(availableBytes));
		return availableBytes;
	}
	
	/**
	 * Builds an ad request that includes a registered test device, then loads it into
	 * interstitial; interstitial must already be created.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("5DF0F219ABEE75D9C4C94173452D95F1").build();
		interstitial.loadAd(adRequest);
	}
}
