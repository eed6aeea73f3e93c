/*
 * A Dialog subclass that adds no behavior, except that the themed constructor registers the
 * context as the owner Activity.
 */
package com.velvivan.hzm.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class SignInDialog extends Dialog {

	public SignInDialog(Context context) {
		super(context);
	}

	public SignInDialog(Context context, int theme) {
		super(context, theme);
		// This cast requires an Activity context. The one-argument constructor accepts any Context
		// and sets no owner.
		this.setOwnerActivity((Activity) context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
