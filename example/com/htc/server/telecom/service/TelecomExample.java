/*
 * Drives the proxy's telecom jobs end to end against the in-process service registered for the
 * telecom component. Each call the service reports is printed through the registered callback. The
 * jobs reach the service through bindings that Robolectric delivers on the main looper, so nothing
 * prints until the looper is idled at the end.
 */
package com.htc.server.telecom.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelecomExample {
    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        // Robolectric answers bindService for this component with this service's binder; without
        // this mapping no connection would arrive.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.server.telecom", HtcTelecomService.class.getName()),
                new HtcTelecomService());
        HtcTelecomServiceProxy proxy = HtcTelecomServiceProxy.newInstance(application);
        proxy.registerBluetoothPhoneServiceCallback(new IBluetoothPhoneServiceCallback.Stub() {
            @Override
            public void onClccResponse(ClccResponse c) {
                System.out.printf("call %d %s direction %d state %d%n",
                        c.getIndex(), c.getAddress(), c.getDirection(), c.getState());
            }
        });
        proxy.makeCall(new Intent(Intent.ACTION_CALL, Uri.parse("tel:100")));
        proxy.addNewIncomingCall(new Intent(null, Uri.parse("tel:199")));
        // With the service used here, this prints call 1 (100, direction 0, state 2) and call 2
        // (199, direction 1, state 4); after the hangup below, only call 2 remains.
        proxy.listCurrentCalls();
        proxy.hangupViaBluetoothPhoneService(1);
        proxy.listCurrentCalls();
        proxy.unbindInCallService();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
