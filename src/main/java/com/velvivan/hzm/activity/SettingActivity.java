/*
 * Builds the settings screen. It has three notification switches (voice, vibrate, bubble) stored
 * as "true"/"false" strings in account data, a cache-size label computed off the main thread, and
 * rows for changing the password, clearing the cache and signing out. Switching voice or vibrate
 * off goes through a confirmation dialog that either saves "false" or re-checks the switch. Bubble
 * changes are saved at once and broadcast. Listeners are attached before initView restores the
 * switches. So any switch whose restored state differs from its layout state fires
 * onCheckedChanged: turning on rewrites "true", and turning voice or vibrate off opens its dialog.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.constant.AppConstant;
import com.velvivan.hzm.databinding.ActivitySettingBinding;
import com.velvivan.hzm.utils.Util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

	ActivitySettingBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding= DataBindingUtil.setContentView(this,R.layout.activity_setting);
		binding.layoutHeader.tvTitle.setText("设置");
         initCacheView();
		initButtonListener();
		initView();
	}

	private void initView(){
		// Only the exact string "false" means off; a missing or other value shows the switch on,
		// so a fresh account starts with all three enabled.
		String vibrate = HzmApplication.getInstance().getAccountData("setting_push_vibrate");
		if ("false".equals(vibrate)) binding.switchVibrate.setChecked(false);
		else binding.switchVibrate.setChecked(true);
		
		String voice = HzmApplication.getInstance().getAccountData("setting_push_voice");
		if ("false".equals(voice)) binding.switchVoice.setChecked(false);
		else binding.switchVoice.setChecked(true);

		String bubble = HzmApplication.getInstance().getAccountData("setting_push_bubble");
		if ("false".equals(bubble)) binding.switchBubble.setChecked(false);
		else binding.switchBubble.setChecked(true);
	}
	
	public void initButtonListener(){
		super.initButtonListener();
		binding.layoutHeader.btnBack.setOnClickListener(this);
		binding.rlChangepwd.setOnClickListener(this);
		binding.rlClearcache.setOnClickListener(this);
		binding.switchVoice.setOnCheckedChangeListener(this);
		binding.switchVibrate.setOnCheckedChangeListener(this);
		binding.switchBubble.setOnCheckedChangeListener(this);
		binding.rlExit.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		// Turning a switch on saves at once; turning voice or vibrate off defers the save until
		// the dialog is answered.
		if (compoundButton.getId() == R.id.switch_voice) {
			if (checked) {
				HzmApplication.getInstance().setAccountData("setting_push_voice", "true");
			} else {
				showCloseVoiceDialog();
			}
		} else if (compoundButton.getId() == R.id.switch_vibrate) {
			if (checked) {
				HzmApplication.getInstance().setAccountData("setting_push_vibrate", "true");
			} else {
				showCloseVibrateDialog();
			}
		} else if (compoundButton.getId() == R.id.switch_bubble) {
			if (checked) {
				HzmApplication.getInstance().setAccountData("setting_push_bubble", "true");
			} else {
				HzmApplication.getInstance().setAccountData("setting_push_bubble", "false");
			}
			// The bubble event is broadcast on every change, whether on or off.
			Intent i = new Intent("com.velvivan.hzm.event_bubble_changed");
			sendBroadcast(i);
		}
	}
	
	private void showCloseVibrateDialog() {
		// The dialog cannot be cancelled, so one of the two buttons must be pressed. The positive
		// button keeps vibration on by re-checking the switch, which fires onCheckedChanged with
		// true and saves "true" again. The neutral button confirms and stores "false".
		MaterialDialog materialDialog = new MaterialDialog.Builder(this)
				.canceledOnTouchOutside(false)
				.cancelable(false)
				.title("提示")
				.buttonsGravity(GravityEnum.CENTER)
				.content("关闭振动提醒可能会导致超时未提交任务而影响完成率哦，确定要关闭吗？")
				.positiveColor(getResources().getColor(R.color.orange_normal))
				.positiveText("取消")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						// Re-checking is needed because the switch already shows off by the time
						// the dialog opens.
						binding.switchVibrate.setChecked(true);
						dialog.dismiss();
					}
				})
				.negativeColor(getResources().getColor(R.color.orange_normal))
				.neutralColor(getResources().getColor(R.color.orange_normal))
				.neutralText("确认关闭")
				.onNeutral(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						binding.switchVibrate.setChecked(false);
						HzmApplication.getInstance().setAccountData("setting_push_vibrate", "false");
						dialog.dismiss();
					}
				})
				.build();
		materialDialog.show();
	}

	private void showCloseVoiceDialog() {
		// Same flow as the vibrate dialog, applied to the voice switch and its
		// "setting_push_voice" key.
		MaterialDialog materialDialog = new MaterialDialog.Builder(this)
				.canceledOnTouchOutside(false)
				.cancelable(false)
				.title("提示")
				.buttonsGravity(GravityEnum.CENTER)
				.content("关闭声音提醒可能会导致超时未提交任务而影响完成率哦，确定要关闭吗？")
				.positiveColor(getResources().getColor(R.color.orange_normal))
				.positiveText("取消")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						binding.switchVoice.setChecked(true);
						dialog.dismiss();
					}
				})
				.negativeColor(getResources().getColor(R.color.orange_normal))
				.neutralColor(getResources().getColor(R.color.orange_normal))
				.neutralText("确认关闭")
				.onNeutral(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						binding.switchVoice.setChecked(false);
						HzmApplication.getInstance().setAccountData("setting_push_voice", "false");
						dialog.dismiss();
					}
				})
				.build();
		materialDialog.show();
	}
	
	/**
	 * The switch branches toggle on click: an unchecked switch is turned on and saved, and a
	 * checked one goes through its confirmation dialog instead of being turned off directly.
	 */
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.rl_changepwd) {
			goChangeActivity();
		} else if (v.getId() == R.id.rl_clearcache) {
			clearCache();
		} else if (v.getId() == R.id.rl_exit) {
			HzmApplication.getInstance().signOut();
		} else if (v.getId() == R.id.switch_vibrate) {
			if (!binding.switchVibrate.isChecked()) {
				binding.switchVibrate.setChecked(true);
				HzmApplication.getInstance().setAccountData("setting_push_vibrate", "true");
			}else{
				showCloseVibrateDialog();
			}
		} else if (v.getId() == R.id.switch_voice) {
			if (!binding.switchVoice.isChecked()) {
				binding.switchVoice.setChecked(true);
				HzmApplication.getInstance().setAccountData("setting_push_voice", "true");
			}else{
				showCloseVoiceDialog();
			}
		}
	}

	private void goChangeActivity() {
		Intent i = new Intent(getApplicationContext(), ResetLoginpwdActivity.class);
		// NEW_TASK is set because the activity is started from the application context.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

	/**
	 * Emits the image cache folder size in megabytes, wrapped in parentheses. Bytes are divided by
	 * 1024 twice, so 3145728 bytes gives 3.0 before Util.doubleTrans formats it. The result is an
	 * empty string when the folder does not exist and "0M" when measuring throws. The file work
	 * runs on the io scheduler and the result arrives on the main thread.
	 */
	protected Observable<String> getCacheSize(){
		return Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> e) throws Exception {
				String cache = "";
				File pf = new File(AppConstant.IMAGECACHE_PATH);
				try {
					if (pf.exists()) {
						cache = "("+Util.doubleTrans(Util.getFileSize(pf)/1024.0 / 1024.0)+"M)";
					}
				} catch (Exception ex) {
					cache = "0M";
				}
				e.onNext(cache);
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}
	
	/**
	 * When the cache folder is missing nothing happens: the label is not refreshed and no toast
	 * appears.
	 */
	protected void clearCache() {
		File pf = new File(AppConstant.IMAGECACHE_PATH);
		if (pf.exists()) {
			Util.deleteFolderFile(pf, false);

			// Recomputes the label so it reflects the emptied folder.
			initCacheView();
			Util.displayToastShort(getApplicationContext(), "缓存清除成功");
		}
	}

	public void initCacheView(){
		getCacheSize().subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				// Runs on the main thread because of observeOn, so touching the view here is
				// allowed.
				binding.tvCache.setText(s);
			}
		});
	}

}
