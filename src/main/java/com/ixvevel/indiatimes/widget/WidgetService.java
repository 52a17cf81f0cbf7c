/*
 * Remote views service that gives the widget's list a ListProvider built from the application
 * context and the binding intent.
 */
package com.ixvevel.indiatimes.widget;

import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViewsService;

public class WidgetService extends RemoteViewsService {
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {

        return new ListProvider(this.getApplicationContext(), intent);
    }
}
