/*
 * Checks three things: proxy jobs reach a service bound through Robolectric, a failing job is
 * logged with its name, and ClccResponse survives a Parcel round trip. Results are read from what
 * the callback appends to mHeard once the main looper has run the queued jobs.
 */
package com.htc.server.telecom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HtcTelecomServiceProxyTest {
    /**
     * Starts as null, so listCalls must reset it to empty before += appends; otherwise the text
     * would begin with "null".
     */
    private String mHeard;
    private final IBluetoothPhoneServiceCallback mCallback =
            new IBluetoothPhoneServiceCallback.Stub() {
        @Override
        public void onClccResponse(ClccResponse call) {
            // Each response adds its index, address and direction, for example "1 100 0;".
            mHeard += call.getIndex() + " " + call.getAddress() + " " + call.getDirection() + ";";
        }
    };

    /**
     * The mapping must be registered before the proxy binds, so that the bind returns the given
     * service's binder.
     */
    private HtcTelecomServiceProxy bind(HtcTelecomService service) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.server.telecom", HtcTelecomService.class.getName()),
                service);
        return HtcTelecomServiceProxy.newInstance(application);
    }

    private String listCalls(HtcTelecomServiceProxy proxy) {
        mHeard = "";
        proxy.listCurrentCalls();
        // Runs every job queued so far, earlier ones included, before the heard text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return mHeard;
    }

    @Test
    public void jobsReachTheService() {
        HtcTelecomServiceProxy proxy = bind(new HtcTelecomService());
        proxy.registerBluetoothPhoneServiceCallback(mCallback);
        proxy.makeCall(new Intent(null, Uri.parse("tel:100")));
        proxy.addNewIncomingCall(new Intent(null, Uri.parse("tel:199")));
        // The outgoing call gets index 1 and direction 0; the incoming one gets index 2 and
        // direction 1.
        assertEquals("1 100 0;2 199 1;", listCalls(proxy));
        proxy.hangupViaBluetoothPhoneService(1);
        // Hanging up index 1 removes only that call.
        assertEquals("2 199 1;", listCalls(proxy));
        proxy.unregisterBluetoothPhoneServiceCallback(mCallback);
        proxy.unbindInCallService();
        // With the callback unregistered, nothing is heard. Idling here also runs the unbind job,
        // whose single log line is counted below.
        assertEquals("", listCalls(proxy));
        assertEquals(1, ShadowLog.getLogsForTag("HtcTelecomService").size());
    }

    @Test
    public void failedTaskIsLoggedUnderItsName() {
        // The override makes the job's remote call throw, so ServiceProxy's warning is expected to
        // carry the job name.
        bind(new HtcTelecomService() {
            @Override
            public void unbindInCallService() throws RemoteException {
                throw new RemoteException();
            }
        }).unbindInCallService();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("ServiceProxy").get(0).msg.contains("unbindInCallService"));
    }

    @Test
    public void clccResponseCrossesAParcel() {
        Parcel parcel = Parcel.obtain();
        new ClccResponse(3, 1, 4, true, "123", 145).writeToParcel(parcel, 0);
        // Rewinds so that reading starts at the first written field.
        parcel.setDataPosition(0);
        ClccResponse c = ClccResponse.CREATOR.createFromParcel(parcel);
        assertEquals("3 1 4 true 123 145", c.getIndex() + " " + c.getDirection() + " "
                + c.getState() + " " + c.isPartOfConference() + " " + c.getAddress() + " "
                + c.getAddressType());
    }
}
