/*
 * A single-method callback that hands a Uri to whatever implements onFragmentInteraction.
 */
package com.velvivan.hzm.common;

import android.net.Uri;

public interface OnFragmentInteractionListener {
    public void onFragmentInteraction(Uri uri);
}
