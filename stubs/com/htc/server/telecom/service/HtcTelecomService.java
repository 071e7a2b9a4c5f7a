package com.htc.server.telecom.service;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

/** A plain stand-in for the telecom app's service: it places no real call. */
public class HtcTelecomService extends IHtcTelecomService.Stub {
    private final List<ClccResponse> mCalls = new ArrayList<>();
    private final List<IBluetoothPhoneServiceCallback> mCallbacks = new ArrayList<>();
    private int mLastIndex;

    private void addCall(Intent intent, int direction, int state) {
        mCalls.add(new ClccResponse(++mLastIndex, direction, state, false,
                intent.getData().getSchemeSpecificPart(), 129));
    }

    @Override
    public void makeCall(Intent intent) {
        addCall(intent, 0, 2);
    }

    @Override
    public void addNewIncomingCall(Intent intent) {
        addCall(intent, 1, 4);
    }

    @Override
    public void unbindInCallService() throws RemoteException {
        Log.i("HtcTelecomService", "no in-call screen");
    }

    @Override
    public void registerBluetoothPhoneServiceCallback(IBluetoothPhoneServiceCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void unregisterBluetoothPhoneServiceCallback(IBluetoothPhoneServiceCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void listCurrentCalls() throws RemoteException {
        for (IBluetoothPhoneServiceCallback callback : mCallbacks) {
            for (ClccResponse call : mCalls) {
                callback.onClccResponse(call);
            }
        }
    }

    @Override
    public void hangupViaBluetoothPhoneService(int index) {
        mCalls.removeIf(call -> call.getIndex() == index);
    }
}
