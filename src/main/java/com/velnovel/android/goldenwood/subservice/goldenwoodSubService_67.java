/*
 * An Android Service with no behaviour of its own; onBind returns null, so no binder reaches
 * clients.
 */
package com.velnovel.android.goldenwood.subservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class goldenwoodSubService_67 extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
