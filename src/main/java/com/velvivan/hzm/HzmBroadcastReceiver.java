/*
 * Forwards each received broadcast to an optional HzmBroadcastInterface.
 */
package com.velvivan.hzm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HzmBroadcastReceiver extends BroadcastReceiver {

    private HzmBroadcastInterface broadInterface;

    public HzmBroadcastReceiver(){

    }
    public HzmBroadcastReceiver(HzmBroadcastInterface face){
        this();
        broadInterface = face;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver built with the no-argument constructor has no callback, so the broadcasts it
        // receives are dropped.
        if(broadInterface==null)
            return;
        broadInterface.onReceive(context,intent);
    }
}
