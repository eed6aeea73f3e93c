/*
 * Lets the user pick which bound account takes tasks on one platform and set the task filters that
 * go with it, then saves that choice to the server. onCreate reads the platform, a count and any
 * earlier settings from the Intent. It registers the listeners before initView restores the radio
 * groups and seek bar, so onCheckedChanged applies its visibility and enabling rules to the
 * restored values. Each onResume reloads the account list and rebuilds the account radio group.
 * saveHabit sends only the fields that apply to the current platform, account status and pay type.
 * checkIsChanged compares those same fields so that the back dialog can offer to save.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.data.BuyerlistResult;
import com.velvivan.hzm.data.TakeAccountsData;
import com.velvivan.hzm.databinding.ActivityChooseTaskAccountBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.rangeseekbar.MyRangeSeekBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ChooseTaskAccountActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener, MyRangeSeekBar.OnRangeSeekBarChangeListener {

	/**
	 * Generated binding for activity_choose_task_account, assigned in onCreate before any listener
	 * or request can touch it.
	 */
	ActivityChooseTaskAccountBinding binding;
	/**
	 * Settings saved earlier, parsed from the Intent. It stays null when the extra is missing or
	 * fails to parse; then initView uses defaults and checkIsChanged always reports no change.
	 */
	TakeAccountsData takeAccountsData;
	/**
	 * Platform code from the Intent, defaulting to 1; every platform-specific branch below tests
	 * for 1 against any other value.
	 */
	int plat = 1;// 平台
	/**
	 * Compared with the server's limitbind to decide whether the add-account row is shown; stays 0
	 * when the Intent has no "num" extra.
	 */
	int num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_choose_task_account);
		plat = getIntent().getIntExtra("plat", 1);
		num = getIntent().getIntExtra("num", num);
		// Parsing errors are swallowed, so a bad string behaves exactly like a missing extra.
		if (getIntent().hasExtra("takeAccountsData")) {
			try {
				takeAccountsData = JSON.parseObject(
						getIntent().getStringExtra("takeAccountsData"),
						TakeAccountsData.class);
			} catch (Exception e) {
			}
		}
		// Listeners must be attached before initView, because the setChecked calls in initView
		// then fire onCheckedChanged and hide or disable the dependent rows to match the restored
		// values.
		initButtonListener();
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloaded on every resume, not only in onCreate, so accounts added or changed in
		// BindBuyerActivity or BindBuyerDetailActivity show up on return.
		getBindBuyerData();
	}

	/**
	 * Keeps the plat 1 filter rows consistent with each other; other platforms ignore every
	 * change. Calling setChecked from here re-enters this method through the RadioGroup listener.
	 * For example, forcing rbPayTypeFlow also runs the rg_pay_type branch, which hides the money
	 * range row.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group.getId() == R.id.rg_accounts) {
			if (plat == 1) {
				RadioButton checkRb = (RadioButton) group
						.findViewById(checkedId);
				if (checkRb != null) {
					BuyerData buyerData = (BuyerData) checkRb.getTag();
					if (buyerData != null) {
						int status = buyerData.getStatus();
						// An account whose status is not 1 is limited to the flow pay type, and
						// the return type row is hidden for it.
						if (status != 1) {
							binding.rbPayTypeAll.setEnabled(false);
							binding.rbPayTypePay.setEnabled(false);
							binding.rbPayTypeFlow.setChecked(true);
							binding.flPaybacktype.setVisibility(View.GONE);
						} else {
							binding.rbPayTypeAll.setEnabled(true);
							binding.rbPayTypePay.setEnabled(true);
							// When a status 1 account is chosen, the return type row is shown
							// again unless flow pay (2) is selected.
							if (getPayTypeStatus() == 2) {
								binding.flPaybacktype.setVisibility(View.GONE);
							} else {
								binding.flPaybacktype
										.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		} else if (group.getId() == R.id.rg_task) {
			if (plat == 1) {
				// Special tasks (2) hide both the device and platform rows, the same fields that
				// saveHabit leaves at 0 in that case.
				if (getSpecialTypeStatus() == 2) {
					binding.flDevicetype.setVisibility(View.GONE);
					binding.flTbplattype.setVisibility(View.GONE);
				} else {
					binding.flDevicetype.setVisibility(View.VISIBLE);
					binding.flTbplattype.setVisibility(View.VISIBLE);
				}
			}
		} else if (group.getId() == R.id.rg_pay_type) {
			if (plat == 1) {
				// Flow pay (2) hides the return type row, and the money range row is shown only
				// for pay type 1, matching what saveHabit sends.
				if (getPayTypeStatus() == 2) {
					binding.flPaybacktype.setVisibility(View.GONE);
				} else {
					binding.flPaybacktype.setVisibility(View.VISIBLE);
				}
				if (getPayTypeStatus() == 1) {
					binding.flMoneyrange.setVisibility(View.VISIBLE);
				} else {
					binding.flMoneyrange.setVisibility(View.GONE);
				}
			}
		} else if (group.getId() == R.id.rg_device_type) {
			if (plat == 1) {
				if (getDeviceTypeStatus() == 2) {// 只筛选pc端时平台只能选淘宝
					binding.rbTbplatTb.setChecked(true);
					binding.rbTbplatAll.setEnabled(false);
					binding.rbTbplatTmall.setEnabled(false);
				} else {// 包括手机端都能筛选平台
					binding.rbTbplatAll.setEnabled(true);
					binding.rbTbplatTmall.setEnabled(true);
				}
			}
		} else if (group.getId() == R.id.rg_tb_plat) {
			if (plat == 1) {
				// Device and platform restrict each other. Choosing PC forces platform 1, and
				// choosing platform 2 forces mobile, so the pair PC with platform 2 cannot be
				// selected.
				if (getTbPlatTypeStatus() == 2) {// 如果是天猫不能筛选pc端
					binding.rbDevicetypeMob.setChecked(true);
					binding.rbDevicetypeAll.setEnabled(false);
					binding.rbDevicetypePc.setEnabled(false);
				} else {// 淘宝和不限都能筛选pc端
					binding.rbDevicetypeAll.setEnabled(true);
					binding.rbDevicetypePc.setEnabled(true);
				}
			}
		}
	}

	/**
	 * Routes clicks on the add-account row and the header's right button; the superclass handles
	 * everything else, such as the back button registered in initButtonListener.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.fl_add_account) {// 添加买号
			goAddBuyerActivity();
		} else if (v.getId() == R.id.tv_right) {
			saveHabit();
		}
	}

	/**
	 * Builds the header and shows one of two setting sections: flPlatTb for plat 1 and flPlatOther
	 * for any other platform. Without saved data, every radio group starts at "all" (0) and the
	 * money range spans 0 to 1550.
	 */
	private void initView() {
		binding.header.btnBack.setVisibility(View.VISIBLE);
		binding.header.tvTitle
				.setText(TaskDataUtil.getPlatString(plat) + "账号设置");
		binding.header.tvRight.setVisibility(View.VISIBLE);
		binding.tvPlat.setText(TaskDataUtil.getPlatString(plat));
		binding.header.tvRight.setText("保存");
		// Other platforms have no add-account row and only restore the return type and money
		// range, because saveHabit sends nothing else for them.
		if (plat != 1) {
			binding.tvPickTitle.setText(TaskDataUtil.getPlatString(plat)
					+ "接单账号选择");
			binding.flAddAccount.setVisibility(View.GONE);
			binding.flPlatTb.setVisibility(View.GONE);
			binding.flPlatOther.setVisibility(View.VISIBLE);
			if (takeAccountsData != null) {
				setBackTypeRb(takeAccountsData.getBacktype());
				setMoneyRangeMin(takeAccountsData.getPrice_min());
				setMoneyRangeMax(takeAccountsData.getPrice_max());
			} else {
				setBackTypeRb(0);
				setMoneyRangeMin(0);
				setMoneyRangeMax(1550);
			}
		} else {
			binding.tvPickTitle.setText(TaskDataUtil.getPlatString(plat)
					+ "接单账号选择(必选)");
			if (takeAccountsData != null) {
				setSpecialTypeRb(takeAccountsData.getSpecialtype());
				setDeviceTypeRb(takeAccountsData.getDevicetype());
				setTbPlatTypeRb(takeAccountsData.getTmallplat());
				setPayTypeRb(takeAccountsData.getPaytype());
				setBackTypeRb(takeAccountsData.getBacktype());
				setMoneyRangeMin(takeAccountsData.getPrice_min());
				setMoneyRangeMax(takeAccountsData.getPrice_max());
			} else {
				setSpecialTypeRb(0);
				setDeviceTypeRb(0);
				setTbPlatTypeRb(0);
				setPayTypeRb(0);
				setBackTypeRb(0);
				setMoneyRangeMin(0);
				setMoneyRangeMax(1550);
			}
			binding.flPlatTb.setVisibility(View.VISIBLE);
			binding.flPlatOther.setVisibility(View.GONE);
		}
	}

	/**
	 * Attaches this activity as the single listener for all five radio groups and the seek bar;
	 * onCheckedChanged tells the groups apart by id.
	 */
	@Override
	public void initButtonListener() {
		super.initButtonListener();
		binding.rgAccounts.setOnCheckedChangeListener(this);
		binding.rgTask.setOnCheckedChangeListener(this);
		binding.rgPayType.setOnCheckedChangeListener(this);
		binding.rgDeviceType.setOnCheckedChangeListener(this);
		binding.rgTbPlat.setOnCheckedChangeListener(this);
		binding.flAddAccount.setOnClickListener(this);
		binding.header.btnBack.setOnClickListener(this);
		binding.header.tvRight.setOnClickListener(this);
		// With notify-while-dragging on, onRangeSeekBarValuesChanged updates the range labels
		// during the drag, not only when the thumb is released.
		binding.myseekbar.setNotifyWhileDragging(true);
		binding.myseekbar.setOnRangeSeekBarChangeListener(this);
	}

	/**
	 * Shows a progress dialog, requests the bound accounts for this platform, and rebuilds
	 * rgAccounts from the response. An unparsable response shows a toast and closes the activity;
	 * a failed result goes to onHttpError.
	 */
	private void getBindBuyerData() {
		showDialog("", "");
		// 请求绑定的数据
		OkHttpNetManager.getInstance().requestBuyerlist(plat, 0,
				new StringCallback() {

					@Override
					public void onError(Call call, Exception e) {
						dismissDialog();
						onHeepException(e);
					}

					@Override
					public void onResponse(String response) {
						dismissDialog();
						BuyerlistResult buyerlistResult;
						try {
							buyerlistResult = JSON.parseObject(response,
									BuyerlistResult.class);
						} catch (JSONException e) {
							Util.displayToastShort(getApplicationContext(),
									"请重试~");
							finish();
							return;
						}
						if (buyerlistResult.isSuccess()) {
							// The add-account row appears only while the count from the Intent is
							// below the server's limit. For example, with num 2 and limitbind 3 it
							// is shown, and with num 3 it is hidden.
							if (num < buyerlistResult.getLimitbind()) {
								binding.flAddAccount
										.setVisibility(View.VISIBLE);
							} else {
								binding.flAddAccount.setVisibility(View.GONE);
							}
							// Clearing first keeps repeated resumes from stacking duplicate rows.
							// It also drops the current selection, which addNormalRadioButton
							// restores only from the saved bindid.
							binding.rgAccounts.removeAllViews();
							List<BuyerData> buyerDataList = buyerlistResult
									.getList();
							if (buyerDataList != null && buyerDataList.size() > 0) {
								for (int i = 0; i < buyerDataList.size(); i++) {
									BuyerData buyerData = buyerDataList.get(i);
									int status = buyerData.getStatus();
									// Status 1 is always selectable, and status 0 is selectable
									// only on plat 1. Any other status, or status 0 on other
									// platforms, becomes a gray row that opens an explanation
									// instead of being checked.
									if (status == 0) {// 审核中的账号：plat为1时可选，其他平台不可选
										if (plat != 1) {
											addNoRadioButton(buyerData);
										} else {
											addNormalRadioButton(i, buyerData,
													status);
										}
									} else if (status == 1) {
										addNormalRadioButton(i, buyerData,
												status);
									} else {
										addNoRadioButton(buyerData);
									}
									// 分割线
									TextView textView = new TextView(
											ChooseTaskAccountActivity.this);
									// A 1dp strip in the background colour follows every account
									// row. It gets no id, so it can never be the group's checked
									// id.
									textView.setBackgroundColor(getResources()
											.getColor(R.color.bg));
									textView.setLayoutParams(new RadioGroup.LayoutParams(
											RadioGroup.LayoutParams.MATCH_PARENT, Util
													.dip2px(
															getApplicationContext(),
															1.0F)));
									binding.rgAccounts.addView(textView);
								}
							}
						} else {
							onHttpError(buyerlistResult);
						}
					}
				});
	}

	/**
	 * 不是可选状态的账号
	 * 
	 * @param buyerData
	 */
	private void addNoRadioButton(final BuyerData buyerData) {
		// Gray, non-checkable row showing the account name and its pick status. Tapping it goes to
		// showPickNoDialog instead of changing the group's selection.
		TextView textButton = (TextView) LayoutInflater.from(this).inflate(
				R.layout.item_rb_task_account_freeze, null);
		Drawable flagDrawable = TaskDataUtil
				.getPlatDrawableRoundSmallGray(plat);
		flagDrawable.setBounds(0, 0, flagDrawable.getIntrinsicWidth(),
				flagDrawable.getIntrinsicHeight());
		Drawable rightDrawable = getResources().getDrawable(
				R.drawable.more);
		rightDrawable.setBounds(0, 0, flagDrawable.getIntrinsicWidth(),
				flagDrawable.getIntrinsicWidth());
		textButton.setCompoundDrawables(flagDrawable, null, rightDrawable, null);
		textButton.setText(buyerData.getTbuser() + "("
				+ buyerData.getPickStatusString() + ")");
		textButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPickNoDialog(buyerData);
			}
		});
		// 用LayoutParams设rb的宽和高，因为需要RadioGrop是需要LayoutParams的
		binding.rgAccounts.addView(textButton,
				RadioGroup.LayoutParams.MATCH_PARENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 添加普通的RadioButton表示可接单的账号
	 * 
	 * @param i
	 * @param buyerData
	 * @param status
	 */
	private void addNormalRadioButton(int i, BuyerData buyerData, int status) {
		// The button id is the account's index in the server list, and the BuyerData rides in the
		// tag. onCheckedChanged, checkIsChanged and saveHabit all recover the account through
		// findViewById(id) and getTag().
		RadioButton radioButton = (RadioButton) LayoutInflater.from(this)
				.inflate(R.layout.item_rb_task_account, null);
		radioButton.setId(i);
		radioButton.setTag(buyerData);
		Drawable flagDrawable = TaskDataUtil.getPlatDrawableRoundSmall(plat);
		flagDrawable.setBounds(0, 0, flagDrawable.getIntrinsicWidth(),
				flagDrawable.getIntrinsicHeight());
		Drawable rightDrawable = getResources().getDrawable(
				R.drawable.selector_cancel_drawable_button_task_account);
		rightDrawable.setBounds(0, 0, flagDrawable.getIntrinsicWidth(),
				flagDrawable.getIntrinsicWidth());
		radioButton.setCompoundDrawables(flagDrawable, null, rightDrawable,
				null);
		// Status 1 rows show only the name, while selectable status 0 rows add their pick status
		// in brackets.
		if (status == 1) {
			radioButton.setText(buyerData.getTbuser());
		} else {
			radioButton.setText(buyerData.getTbuser() + "("
					+ buyerData.getPickStatusString() + ")");
		}
		// Pre-checks the row whose account id matches the saved bindid; with no saved data nothing
		// is checked, and saveHabit then refuses to save.
		if (takeAccountsData != null
				&& buyerData.getId() == takeAccountsData.getBindid()) {
			radioButton.setChecked(true);
		} else {
			radioButton.setChecked(false);
		}
		// 用LayoutParams设rb的宽和高，因为需要RadioGrop是需要LayoutParams的
		binding.rgAccounts.addView(radioButton,
				RadioGroup.LayoutParams.MATCH_PARENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 点击不可选账号的弹出提示框
	 * 
	 * @param buyerData
	 */
	private void showPickNoDialog(final BuyerData buyerData) {
		// Status 0 only gets a short toast about pending review. Any other status gets a dialog
		// with the name highlighted through an HTML font tag, the pick status and the server's
		// reason, plus a button that opens BindBuyerActivity for this platform.
		int status = buyerData.getStatus();
		if (status == 0) {
			String msg = "账号正在审核中，审核通过才能接任务哦";
			Util.displayToastShort(getApplicationContext(), msg);
		} else {
			String msg = "你绑定的账号<font color='#FF7E1C'>"
					+ buyerData.getTbuser() + "</font>"
					+ buyerData.getPickStatusString() + "，原因："
					+ buyerData.getReason();
			MaterialDialog materialDialog = new MaterialDialog.Builder(this)
					.canceledOnTouchOutside(true).cancelable(true)
					.buttonsGravity(GravityEnum.CENTER).title("提示")
					.content(Html.fromHtml(msg))
					.positiveColor(getResources().getColor(R.color.orange_normal)).positiveText("返回上一页")
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog,
								@NonNull DialogAction which) {
							dialog.dismiss();
						}
					})
					.neutralColor(getResources().getColor(R.color.orange_normal)).neutralText("查看账号详情")
					.onNeutral(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog,
								@NonNull DialogAction which) {
							dialog.dismiss();
							goBindBuyerActivity();
						}
					}).build();
			materialDialog.show();
		}
	}

	/**
	 * 账号管理
	 */
	private void goBindBuyerActivity() {
		// Only the platform is passed; the account list is reloaded by onResume when the user
		// comes back.
		Intent accountManagerIntent = new Intent(getApplicationContext(),
				BindBuyerActivity.class);
		accountManagerIntent.putExtra("plat", plat);
		startActivity(accountManagerIntent);
	}

	/**
	 * 添加买号
	 */
	private void goAddBuyerActivity() {
		// Marks the detail screen as creating a new account for this platform.
		Intent detailIntent = new Intent(getApplicationContext(),
				BindBuyerDetailActivity.class);
		detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		detailIntent.putExtra("isfromnew", true);
		detailIntent.putExtra("plat", plat);
		startActivity(detailIntent);
	}

	/**
	 * Intercepts back only when checkIsChanged finds a difference from the saved settings;
	 * otherwise the activity closes normally.
	 */
	@Override
	public void onBackPressed() {
		if (checkIsChanged()) {// 更改过就弹窗提示
			showBackDialog();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Compares the current controls with takeAccountsData and returns true at the first
	 * difference. It returns false when there is no saved data, or on plat 1 when no account is
	 * checked or the checked row has no tag.
	 */
	private boolean checkIsChanged() {
		boolean isChanged = false;
		if (takeAccountsData != null) {
			// A stored max of 0 counts as equal to a thumb at the absolute maximum, since
			// setMoneyRangeMax places 0 there.
			if (plat != 1) {
				// For plats other than 1, only the return type (when an account is checked) and
				// the money bounds are compared.
				if (binding.rgAccounts.getCheckedRadioButtonId() != -1
						&& takeAccountsData.getBacktype() != getBackTypeCheckedStatus()) {// 回传类型
					isChanged = true;
				} else if (getMoneyRangeMin() != takeAccountsData
						.getPrice_min()) {// 金额范围
					isChanged = true;
				} else if (getMoneyRangeMax() != takeAccountsData
						.getPrice_max()
						&& !(getMoneyRangeMax() == binding.myseekbar
								.getAbsoluteMaxValue().intValue() * 10 && takeAccountsData
								.getPrice_max() == 0)) {// 如果移动到更大时为1550，而返回的是0为不改变
					isChanged = true;
				}

			} else {
				// Plat 1 checks follow the same gates as saveHabit. Fields that would be sent as
				// defaults, such as device type under special tasks, are not compared, so toggling
				// them hidden does not count as a change.
				int checkRbId = binding.rgAccounts.getCheckedRadioButtonId();
				if (checkRbId != -1) {
					RadioButton checkedRb = (RadioButton) binding.rgAccounts
							.findViewById(checkRbId);
					BuyerData buyerData = (BuyerData) checkedRb.getTag();
					if (buyerData != null) {
						int checkBindId = buyerData.getId();
						// A different account counts as a change on its own, before any filter is
						// compared.
						if (checkBindId != takeAccountsData.getBindid()) {// 接单账号更改
							isChanged = true;
						} else {
							int status = buyerData.getStatus();
							if (takeAccountsData.getSpecialtype() != getSpecialTypeStatus()) {// 任务类型更改
								isChanged = true;
							} else if (getSpecialTypeStatus() != 2
									&& (takeAccountsData.getDevicetype() != getDeviceTypeStatus() || takeAccountsData
											.getTmallplat() != getTbPlatTypeStatus())) {// 设备端口和平台
								isChanged = true;
							} else if (takeAccountsData.getPaytype() != getPayTypeStatus()) {// 支付方式
								isChanged = true;
							} else if (getPayTypeStatus() != 2
									&& status != 0) {// 流水类型或审核中的账号不比较回传方式
								if (takeAccountsData.getBacktype() != getBackTypeCheckedStatus()) {// 回传类型
									isChanged = true;
								} else if (getPayTypeStatus() != 0) {
									if (getMoneyRangeMin() != takeAccountsData
											.getPrice_min()) {// 金额范围
										isChanged = true;
									} else if (getMoneyRangeMax() != takeAccountsData
											.getPrice_max()
											&& !(getMoneyRangeMax() == binding.myseekbar
													.getAbsoluteMaxValue()
													.intValue() * 10 && takeAccountsData
													.getPrice_max() == 0)) {// 如果移动到更大时为1550，而返回的是0为不改变
										isChanged = true;
									}
								}
							}
						}
					}
				}
			}
		}

		return isChanged;
	}

	/**
	 * 显示返回对话框
	 */
	private void showBackDialog() {

		// Despite its label, the positive button discards the changes. It calls
		// super.onBackPressed directly, because calling the overridden method would run
		// checkIsChanged again and reopen this dialog. The neutral button saves, and saveHabit
		// closes the activity only after the server reports success.
		MaterialDialog materialDialog = new MaterialDialog.Builder(this)
				.canceledOnTouchOutside(true).cancelable(true)
				.buttonsGravity(GravityEnum.CENTER).title("提示")
				.content("你的设置已更改，是否需要保存新的设置？ ")
				.positiveColor(getResources().getColor(R.color.orange_normal)).positiveText("取消")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog,
							@NonNull DialogAction which) {
						dialog.dismiss();
						ChooseTaskAccountActivity.super.onBackPressed();
					}
				}).neutralColor(getResources().getColor(R.color.orange_normal)).neutralText("保存")
				.onNeutral(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog,
							@NonNull DialogAction which) {
						dialog.dismiss();
						saveHabit();
					}
				}).build();
		materialDialog.show();
	}

	// ---------代表任务类型的RadioButton------------
	public void setSpecialTypeRb(int specialTypeStatus) {
		// Restores the task type group from its stored code; unknown codes fall back to "all", the
		// same as 0.
		switch (specialTypeStatus) {
		case 0:
			binding.rbTaskAll.setChecked(true);
			break;
		case 1:
			binding.rbTaskNormal.setChecked(true);
			break;
		case 2:
			binding.rbTaskSpecial.setChecked(true);
			break;
		default:
			binding.rbTaskAll.setChecked(true);
			break;
		}
	}

	/**
	 * Maps the checked button back to 0 ("all"), 1 or 2. The "all" button and an empty group (-1)
	 * both give 0, so a setter followed by this getter returns the same code for 0 to 2.
	 */
	public int getSpecialTypeStatus() {
		int specialTypeStatus = 0;
		int checkedID = binding.rgTask.getCheckedRadioButtonId();

		switch (checkedID) {
		case R.id.rb_task_normal:
			specialTypeStatus = 1;
			break;
		case R.id.rb_task_special:
			specialTypeStatus = 2;
			break;
		}
		return specialTypeStatus;
	}

	// ---------代表设备类型的RadioButton------------
	public void setDeviceTypeRb(int deviceTypeStatus) {
		switch (deviceTypeStatus) {
		case 0:
			binding.rbDevicetypeAll.setChecked(true);
			break;
		case 1:
			binding.rbDevicetypeMob.setChecked(true);
			break;
		case 2:
			binding.rbDevicetypePc.setChecked(true);
			break;

		default:
			binding.rbDevicetypeAll.setChecked(true);
			break;
		}
	}

	/**
	 * Same mapping as the task type: mobile is 1, PC is 2, and anything else is 0.
	 */
	public int getDeviceTypeStatus() {
		int deviceTypeStatus = 0;
		int checkedID = binding.rgDeviceType.getCheckedRadioButtonId();
		switch (checkedID) {
		case R.id.rb_devicetype_mob:
			deviceTypeStatus = 1;
			break;
		case R.id.rb_devicetype_pc:
			deviceTypeStatus = 2;
			break;
		}
		return deviceTypeStatus;
	}

	// ---------代表平台类型的RadioButton------------
	public void setTbPlatTypeRb(int tbPlatStatus) {
		switch (tbPlatStatus) {
		case 0:
			binding.rbTbplatAll.setChecked(true);
			break;
		case 1:
			binding.rbTbplatTb.setChecked(true);
			break;
		case 2:
			binding.rbTbplatTmall.setChecked(true);
			break;

		default:
			binding.rbTbplatAll.setChecked(true);
			break;
		}
	}

	/**
	 * Returns 1 or 2 for the two specific platform buttons, and 0 for "all" or nothing checked.
	 */
	public int getTbPlatTypeStatus() {
		int tbPlatStatus = 0;
		int checkedID = binding.rgTbPlat.getCheckedRadioButtonId();
		switch (checkedID) {
		case R.id.rb_tbplat_tb:
			tbPlatStatus = 1;
			break;
		case R.id.rb_tbplat_tmall:
			tbPlatStatus = 2;
			break;
		}
		return tbPlatStatus;
	}

	// ---------代表工资支付方式的RadioButton------------
	public void setPayTypeRb(int payTypeStatus) {
		switch (payTypeStatus) {
		case 0:
			binding.rbPayTypeAll.setChecked(true);
			break;
		case 1:
			binding.rbPayTypePay.setChecked(true);
			break;
		case 2:
			binding.rbPayTypeFlow.setChecked(true);
			break;
		default:
			binding.rbPayTypeAll.setChecked(true);
			break;
		}
	}

	/**
	 * Returns 1 or 2 for the two specific pay buttons, and 0 otherwise. Several show and send
	 * rules treat 2 (flow) and 0 (all) specially.
	 */
	public int getPayTypeStatus() {
		int payTypeStatus = 0;
		int checkedID = binding.rgPayType.getCheckedRadioButtonId();
		switch (checkedID) {
		case R.id.rb_pay_type_pay:
			payTypeStatus = 1;
			break;
		case R.id.rb_pay_type_flow:
			payTypeStatus = 2;
			break;
		}
		return payTypeStatus;
	}

	// ---------代表回传方式的RadioButton------------
	public void setBackTypeRb(int backTypeStatus) {
		switch (backTypeStatus) {
		case 0:
			binding.rbPayBackAll.setChecked(true);
			break;
		case 1:
			binding.rbPayBackPlat.setChecked(true);
			break;
		case 2:
			binding.rbPayBackSeller.setChecked(true);
			break;
		default:
			binding.rbPayBackAll.setChecked(true);
			break;
		}
	}

	/**
	 * Return type code read from rgPaybackType, with 0 for "all" or nothing checked.
	 */
	public int getBackTypeCheckedStatus() {
		int backTypeStatus = 0;
		int checkedID = binding.rgPaybackType.getCheckedRadioButtonId();
		switch (checkedID) {
		case R.id.rb_pay_back_plat:
			backTypeStatus = 1;
			break;
		case R.id.rb_pay_back_seller:
			backTypeStatus = 2;
			break;
		}
		return backTypeStatus;
	}

	// ---------金额范围拖动条------------
	public int getMoneyRangeMin() {
		// The seek bar works in units of 10, so a selected 25 is reported as 250.
		return binding.myseekbar.getSelectedMinValue().intValue() * 10;
	}

	public int getMoneyRangeMax() {
		return binding.myseekbar.getSelectedMaxValue().intValue() * 10;
	}

	public void setMoneyRangeMin(int moneyRangeMin) {
		// Integer division drops the last digit. For example, a stored 235 selects 23 and is read
		// back as 230. A value below the bar's lower bound is clamped to that bound.
		if (moneyRangeMin / 10 < binding.myseekbar.getAbsoluteMinValue()
				.intValue()) {
			binding.myseekbar.setSelectedMinValue(binding.myseekbar
					.getAbsoluteMinValue());
		} else {
			binding.myseekbar.setSelectedMinValue(moneyRangeMin / 10);
		}
	}

	public void setMoneyRangeMax(int moneyRangeMax) {
		// 0 means no upper limit and puts the thumb at the absolute maximum, as does any value
		// above the maximum times 10. Otherwise 875 selects 87 and reads back as 870.
		if (moneyRangeMax == 0
				|| moneyRangeMax > binding.myseekbar.getAbsoluteMaxValue()
						.intValue() * 10) {
			binding.myseekbar.setSelectedMaxValue(binding.myseekbar
					.getAbsoluteMaxValue());
		} else {
			binding.myseekbar.setSelectedMaxValue(moneyRangeMax / 10);
		}
	}

	/**
	 * 保存设置
	 */
	public void saveHabit() {
		// An unchecked group gives -1, which only produces a toast. A checked id with no matching
		// button or no tag shows a failure toast and closes the activity.
		int checkBuyerId = binding.rgAccounts.getCheckedRadioButtonId();
		if (checkBuyerId == -1) {
			Util.displayToastShort(getApplicationContext(), "未选择接单账号");
		} else {
			RadioButton checkBuyerRb = (RadioButton) binding.rgAccounts
					.findViewById(checkBuyerId);
			if (checkBuyerRb == null) {
				Util.displayToastShort(getApplicationContext(), "保存失败");
				finish();
			} else {
				final BuyerData buyerData = (BuyerData) checkBuyerRb.getTag();
				if (buyerData == null) {
					Util.displayToastShort(getApplicationContext(), "保存失败");
					finish();
				} else {
					showDialog("", "");
					final int bindId = buyerData.getId();
					int status = buyerData.getStatus();

					// Defaults sent for filters that do not apply: all codes 0 and the range 0 to
					// 1550.
					int _spacialType = 0;
					int _deviceType = 0;
					int _payType = 0;
					int _backType = 0;
					int _tmallPlat = 0;
					int _moneyMin = 0;
					int _moneyMax = 1550;

					// Other platforms send only the return type and money range. Plat 1 always
					// sends task and pay type, sends device and platform unless tasks are special,
					// and sends the return type only for an approved-state account without flow
					// pay. The range is sent only when pay type 1 is also chosen.
					if (plat != 1) {
						_backType = getBackTypeCheckedStatus();
						_moneyMin = getMoneyRangeMin();
						_moneyMax = getMoneyRangeMax();
					} else {
						_spacialType = getSpecialTypeStatus();
						_payType = getPayTypeStatus();

						if (getSpecialTypeStatus() != 2) {
							_deviceType = getDeviceTypeStatus();
							_tmallPlat = getTbPlatTypeStatus();
						}
						if (status != 0
								&& getPayTypeStatus() != 2) {
							_backType = getBackTypeCheckedStatus();
							if (getPayTypeStatus() != 0) {
								_moneyMin = getMoneyRangeMin();
								_moneyMax = getMoneyRangeMax();
							}
						}
					}

					// Success shows a toast and closes the activity. An unparsable reply also
					// closes it after a retry toast, while a server failure keeps the screen open
					// through onHttpError.
					OkHttpNetManager
							.getInstance()
							.requestSaveSendAcc(plat, bindId, _spacialType,
									_deviceType, _payType, _backType,
									_tmallPlat, _moneyMin, _moneyMax,
									new StringCallback() {

										@Override
										public void onError(Call call,
												Exception e) {
											dismissDialog();
											onHeepException(e);
										}

										@Override
										public void onResponse(String respones) {
											dismissDialog();
											BaseResult baseResult = null;
											try {
												baseResult = JSON.parseObject(
														respones,
														BaseResult.class);
											} catch (JSONException e) {
												Util.displayToastShort(
														getApplicationContext(),
														"请重试");
												finish();
												return;
											}
											if (baseResult.isSuccess()) {
												Util.displayToastShort(
														getApplicationContext(),
														"保存成功");
												finish();
											} else {
												onHttpError(baseResult);
											}
										}
									});
				}
			}
		}
	}

	/**
	 * Builds the range label from the thumbs. With both at the ends it shows no limit; with only
	 * the max at its end it shows "from min upward"; otherwise it shows "min-max". Values are
	 * multiplied by 10 before display.
	 */
	@Override
	public void onRangeSeekBarValuesChanged(MyRangeSeekBar bar, Number minValue, Number maxValue) {
		if (maxValue.intValue() == bar.getAbsoluteMaxValue().intValue()) {
			if (minValue.intValue() == bar.getAbsoluteMinValue().intValue()) {
				binding.tvMoneyrange.setText("不限制");
			} else {
				binding.tvMoneyrange.setText(minValue.intValue() * 10
						+ "元以上");
			}
		} else {
			binding.tvMoneyrange.setText(minValue.intValue() * 10 + "-"
					+ maxValue.intValue() * 10 + "元");
		}
		// The commission label is refreshed on every change, using the same prices times 10.
		binding.tvGetmoneyRange.setText(String.format("(可获佣金%s,加赏不算在内)", getUserGetMoneyRange(
				minValue.intValue() * 10, maxValue.intValue() * 10)));
	}

	/**
	 * 获取范围内用户可获取的佣金范围
	 *
	 * @param minPrice
	 * @param maxPrice
	 * @return
	 */
	public String getUserGetMoneyRange(int minPrice, int maxPrice) {
		// Open-ended once the max price reaches 1550, the same value saveHabit uses as its default
		// max. For example, on plat 1 the range 0 to 1550 gives "4.20元以上".
		double minMoney = getMoney(minPrice);
		double maxMoney = getMoney(maxPrice);
		if (maxPrice < 1550) {
			return String.format("%.2f-%.2f元", minMoney, maxMoney);
		} else {
			return String.format("%.2f元以上", minMoney);
		}
	}

	/**
	 * 根据输入的价格获取用户佣金
	 *
	 * @param lowestPrice
	 * @return
	 */
	public double getMoney(int lowestPrice) {
		// The base commission depends only on whether plat is 1. For example, on plat 1, 250 gives
		// 4.2 + 0.6 × round(2.5) = 4.2 + 1.8 = 6.0, and 149 gives 4.2 + 0.6 × 1 = 4.8.
		double money;
		if (plat == 1) {
			money = 4.2;
		} else {
			money = 3.0;
		}
		// 用户佣金为基础佣金加上价格每100元加0.6，百元数四舍五入
		money += 0.6 * Math.round((double) lowestPrice / 100);
		return money;
	}
}
