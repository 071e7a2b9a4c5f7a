/*
 * Forwards telecom requests to a remote service named by a fixed package and class. Those requests
 * are placing calls, adding incoming calls, unbinding the in-call service, registering Bluetooth
 * phone callbacks, listing calls and hanging up. newInstance builds the Intent that the
 * ServiceProxy base receives. Once connected, onConnected wraps the binder as an
 * IHtcTelecomService in mService. Each interface method puts its remote call inside a ProxyTask
 * and passes it to setTask with a label, so the remote call happens only when that task's run
 * executes.
 */
package com.htc.server.telecom.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class HtcTelecomServiceProxy extends ServiceProxy implements IHtcTelecomService {

    public static HtcTelecomServiceProxy newInstance(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.android.server.telecom", "com.htc.server.telecom.service.HtcTelecomService");
        return new HtcTelecomServiceProxy(context, intent);
    }

    /**
     * Stays null until onConnected assigns it, and every ProxyTask below dereferences it, so the
     * tasks depend on running after the connection is made.
     */
    private IHtcTelecomService mService;

    public HtcTelecomServiceProxy(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void onConnected(IBinder service) {
        // Stub.asInterface turns the raw binder into an object whose IHtcTelecomService methods
        // make the remote calls.
        mService = IHtcTelecomService.Stub.asInterface(service);

    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void makeCall(final Intent intent) {
        // The intent is a final parameter so the anonymous task can capture it and pass it on when
        // run executes.
        setTask(new ProxyTask() {

            @Override
            public void run() throws RemoteException {
                mService.makeCall(intent);
            }
        }, "makeCall");
    }

    @Override
    public void addNewIncomingCall(final Intent intent) {
        setTask(new ProxyTask() {

            @Override
            public void run() throws RemoteException {
                mService.addNewIncomingCall(intent);
            }
        }, "addNewIncomingCall");
    }

    @Override
    public void unbindInCallService() {
        setTask(new ProxyTask() {

            @Override
            public void run() throws RemoteException {
                mService.unbindInCallService();
            }
        }, "unbindInCallService");
    }

    @Override
    public void registerBluetoothPhoneServiceCallback(final IBluetoothPhoneServiceCallback callback) {
        setTask(new ProxyTask() {
            @Override
            public void run() throws RemoteException {
                mService.registerBluetoothPhoneServiceCallback(callback);
            }
        }, "registerBluetoothPhoneStateCallback");
    }

    @Override
    public void unregisterBluetoothPhoneServiceCallback(final IBluetoothPhoneServiceCallback callback) {
        setTask(new ProxyTask() {
            @Override
            public void run() throws RemoteException {
                mService.unregisterBluetoothPhoneServiceCallback(callback);
            }
        }, "unregisterBluetoothPhoneStateCallback");
    }

    @Override
    public void listCurrentCalls() {
        setTask(new ProxyTask() {
            @Override
            public void run() throws RemoteException {
                mService.listCurrentCalls();
            }
        }, "listCurrentCalls");
    }

    @Override
    public void hangupViaBluetoothPhoneService(final int index) {
        // The call index goes to the remote service unchanged, and this method does no range
        // check.
        setTask(new ProxyTask() {
            @Override
            public void run() throws RemoteException {
                mService.hangupViaBluetoothPhoneService(index);
            }
        }, "hangupViaBluetoothPhoneService");
    }
}
