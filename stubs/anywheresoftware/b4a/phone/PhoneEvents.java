// Stand-in for the Basic-for-Android Phone library class PhoneEvents (system broadcasts raised as events), written from its callers in this project.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
    private BroadcastReceiver receiver;
    private Context context;

    /** Raises <event>_phonestatechanged(state IDLE/RINGING/OFFHOOK, incoming number, intent) on each call state change. */
    public void InitializeWithPhoneState(final BA ba, String EventName, Phone.PhoneId PhoneId) {
        // Only the phone state broadcast is registered here, unlike the library's
        // InitializeWithPhoneState, which also starts listening for the other PhoneEvents system
        // events, such as battery and connectivity changes.
        if (receiver != null)
            context.unregisterReceiver(receiver);
        final String event = EventName.toLowerCase(BA.cul) + "_phonestatechanged";
        context = ba.context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                @SuppressWarnings("deprecation")
                String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
                ba.raiseEvent(null, event, state == null ? "" : state, number == null ? "" : number, iw);
            }
        };
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33)
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else
            context.registerReceiver(receiver, filter);
    }
}
