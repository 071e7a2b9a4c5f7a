package com.htc.server.telecom.service;

interface IBluetoothPhoneServiceCallback {
    void onClccResponse(in ClccResponse response);
}
