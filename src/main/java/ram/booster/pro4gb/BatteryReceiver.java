/*
 * Passes every broadcast it receives to M_B_Constant_Data.connectToBatteryService with the
 * receiving context, and does nothing else.
 */
package ram.booster.pro4gb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ram.booster.pro4gb.data.M_B_Constant_Data;

public class BatteryReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		M_B_Constant_Data.connectToBatteryService(context);
	}

}
