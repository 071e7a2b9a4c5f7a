package com.htc.server.telecom.service;

import android.content.Intent;

interface IHtcTelecomService {
    void makeCall(in Intent intent);
    void addNewIncomingCall(in Intent intent);
    void unbindInCallService();
    void registerBluetoothPhoneServiceCallback(IBluetoothPhoneServiceCallback callback);
    void unregisterBluetoothPhoneServiceCallback(IBluetoothPhoneServiceCallback callback);
    void listCurrentCalls();
    void hangupViaBluetoothPhoneService(int index);
}
