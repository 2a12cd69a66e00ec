// Replacement for the daemon library's watchdog: in the ":watch" process it stays bound to the work service in WatchTarget.workService and restarts it when it dies.
package com.quasavel.daemon.watch;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

public class WatchService extends Service {
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            startWork();
        }
    };

    private void startWork() {
        if (WatchTarget.workService == null) return;
        Intent work = new Intent(this, WatchTarget.workService);
        ContextCompat.startForegroundService(this, work);
        if (!bound) bound = bindService(work, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (WatchTarget.workService == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        startWork();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (bound) unbindService(connection);
        bound = false;
        super.onDestroy();
    }
}
