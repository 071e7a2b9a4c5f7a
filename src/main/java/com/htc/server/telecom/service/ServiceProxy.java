/*
 * Runs each job against a bound service: bind, hand the binder to the subclass, run the job, then
 * unbind. Every job opens its own connection. A RemoteException is logged under the job's name
 * rather than thrown.
 */
package com.htc.server.telecom.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public abstract class ServiceProxy {
    public interface ProxyTask {
        void run() throws RemoteException;
    }

    private final Context mContext;
    private final Intent mIntent;

    public ServiceProxy(Context context, Intent intent) {
        mContext = context;
        mIntent = intent;
    }

    public abstract void onConnected(IBinder service);

    /**
     * Returns before the job runs, because the job waits for the connection callback, so any
     * result has to be delivered from there.
     */
    protected void setTask(final ProxyTask task, final String name) {
        mContext.bindService(mIntent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName component, IBinder service) {
                // Called first so the task can use whatever the subclass keeps from this binder.
                onConnected(service);
                try {
                    task.run();
                } catch (RemoteException e) {
                    Log.w("ServiceProxy", "Task " + name + " failed", e);
                }
                // Runs after success or after a logged RemoteException; any other exception from
                // the task skips this unbind.
                mContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName component) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
