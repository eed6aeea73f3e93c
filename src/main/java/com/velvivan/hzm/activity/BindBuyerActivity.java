/*
 * Shows the user's bound buyer accounts for one platform, chosen by the "plat" extra, and sends
 * each tap to the screen that fits that account's state. onCreate wires the views and calls
 * onRefresh, and onResume calls it again, so the list is fetched anew whenever the screen returns
 * to the front. onRefresh requests the list, refills the adapter, and sets addEnable and
 * maxLimitNumber from the reply's bind limit. onClick reads those two fields to either open the
 * add form or show the limit toast. onItemClick branches on the platform code and the item's
 * status fields to pick a target activity.
 */
package com.velvivan.hzm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.BindBuyerAdapter;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.data.BuyerlistResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;
import com.quentindommerc.superlistview.SuperListview;
import com.quentindommerc.superlistview.SwipeDismissListViewTouchListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

@SuppressLint({"InlinedApi", "ResourceAsColor"})
public class BindBuyerActivity extends BaseActivity implements
		MySwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

	private SuperListview mListView;
	private BindBuyerAdapter mListAdapter;
	// Set only by a successful refresh: false once the returned list holds at least the server's
	// bind limit, otherwise true; read by the add button handler.
	private boolean addEnable;
	private Button mAddButton;

	// Platform code; replaced in onCreate by the launching intent's value and passed to the
	// adapter, the list request and every detail screen started here.
	private int mPlat = 1;
	// Bind limit quoted in the limit toast; starts at 3 and is replaced by getLimitbind() after
	// each successful refresh.
	private int maxLimitNumber = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_buyer_new);
		mBackButton = (ImageButton) findViewById(R.id.btn_back);
		mBackButton.setOnClickListener(this);
		mChatButton = (ImageButton) findViewById(R.id.btn_chat);
		mChatButton.setOnClickListener(this);
		mTitleButton = (Button) findViewById(R.id.tv_title);
		mTitleButton.setText("绑定买号");

		mAddButton = (Button) findViewById(R.id.btn_addbuyer);
		mAddButton.setOnClickListener(this);
		// Stays disabled until the first response or error arrives, so a tap is handled only after
		// a request has finished.
		mAddButton.setEnabled(false);

		// The same code drives the title text, the adapter and the branch taken in onItemClick.
		mPlat = (int) getIntent().getExtras().getInt("plat");
		mTitleButton.setText(String.format("绑定%s账号",
				TaskDataUtil.getPlatString(mPlat)));

		this.mListView = (SuperListview) findViewById(R.id.list);
		mListAdapter = new BindBuyerAdapter(this.getApplicationContext(), mPlat);
		mListView.setAdapter(mListAdapter);

		mListView.setRefreshingColor(android.R.color.holo_orange_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_green_light,
				android.R.color.holo_red_light);

		mListView.setRefreshListener(this);
		mListView.setOnItemClickListener(this);
		// Swipe-to-dismiss is set up but no item may be dismissed
		mListView.setupSwipeToDismiss(new SwipeDismissListViewTouchListener.DismissCallbacks() {
			@Override
			public boolean canDismiss(int position) {
				return false;
			}

			@Override
			public void onDismiss(ListView listView, int[] reverseSortedPositions) {

			}
		}, true);

		// Loads the list on creation; because onResume also calls onRefresh, a first launch sends
		// two requests.
		onRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Disabled while a request is in flight; both callbacks enable it again.
		mAddButton.setEnabled(false);
		OkHttpNetManager.getInstance().requestBuyerlist(mPlat, 0,
				new StringCallback() {

					@Override
					public void onResponse(String response) {
						mListView.hideProgress();

						mAddButton.setEnabled(true);

						BuyerlistResult result = JSON.parseObject(response,
								BuyerlistResult.class);
						// On failure the adapter keeps its old rows and addEnable keeps its
						// previous value, while onHttpError handles the reply.
						if (result.isSuccess()) {
							maxLimitNumber = result.getLimitbind();

							// Cleared before refilling so repeated refreshes do not duplicate
							// rows; items are added in reply order.
							mListAdapter.clearData();
							if (result.getList() != null
									&& result.getList().size() > 0) {
								for (int i = 0; i < result.getList().size(); i++) {
									BuyerData task = result.getList().get(i);
									mListAdapter.echoData(task);
								}
							}
							// Example: with a limit of 3, three returned accounts give addEnable
							// false, while two accounts, or a null list, give true.
							if (result.getList() != null
									&& result.getList().size() >= result
											.getLimitbind())
								addEnable = false;
							else
								addEnable = true;
							mAddButton.setText(String.format("新增一个%s账号",
									TaskDataUtil.getPlatString(mPlat)));

						} else {
							onHttpError(result);
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						// The button is enabled even on error, but addEnable keeps whatever the
						// last successful reply set, which is false if none has succeeded yet.
						mAddButton.setEnabled(true);

						mListView.hideProgress();

						onHeepException(e);

					}
				});
	}

	@Override
	public void onClick(View v) {
		// Every click goes to the base class first; only the add button is handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_addbuyer:
			if (addEnable) {
				Intent addbuyer = new Intent(this.getApplicationContext(),
						BindBuyerDetailActivity.class);
				addbuyer.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				addbuyer.putExtra("isfromnew", true);
				addbuyer.putExtra("plat", mPlat);
				startActivity(addbuyer);
			} else {
				// The level is read from stored account data under "key_level" and parsed as an
				// integer, then shown in the toast together with maxLimitNumber and the platform
				// name.
				int level = Integer.valueOf(HzmApplication.getInstance()
						.getAccountData("key_level"));
				Util.displayToastShort(
						this.getApplicationContext(),
						String.format(
								"账号绑定已达到上限，淘点金%d级最多可以绑定%d个%s账号",
								level,
								maxLimitNumber,
								TaskDataUtil.getPlatString(mPlat))
								+ "（如果账号被冻结不可以绑定其他账号替代）");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BuyerData data = (BuyerData) mListAdapter.getItem(position);

		// Status 3 is checked before any platform branch, so for every platform it shows a toast
		// and launches nothing.
		if (data.getStatus() == 3) {
			Util.displayToastShort(this.getApplicationContext(),
					"该账号已被冻结，无法进行操作！");
			return;
		}

		// For plat 1 and 3, an account with status 1 is routed by level_status: 2 opens
		// BindBuyerDetailReadActivity (on plat 1 only when recaddr_status is not 2, since 2 opens
		// ChangeAddressActivity), 4 or 5 opens BindBuyerDetailTaojinqiActivity, and any other
		// value opens BindBuyerDetailAdditionalActivity. A status other than 1 or 3 opens the edit
		// form.
		if (mPlat == 1) {
			if (data.getStatus() == 1) {
				if (data.getLevel_status() == 2) {
					if (data.getRecaddr_status() == 2) {
						Intent intent = new Intent(
								this.getApplicationContext(),
								ChangeAddressActivity.class);
						intent.putExtra("data", JSON.toJSONString(data));
						startActivity(intent);
					} else {
						Intent intent = new Intent(
								this.getApplicationContext(),
								BindBuyerDetailReadActivity.class);
						intent.putExtra("plat", mPlat);
						intent.putExtra("data", JSON.toJSONString(data));
						startActivity(intent);
					}
				} else if (data.getLevel_status() != 4
						&& data.getLevel_status() != 5) {
					// Receives hb_status, level_status under the key "credit_status", the id and
					// the account as JSON.
					Intent intent = new Intent(this.getApplicationContext(),
							BindBuyerDetailAdditionalActivity.class);
					intent.putExtra("hb_status", data.getHb_status());
					intent.putExtra("credit_status", data.getLevel_status());
					intent.putExtra("id", data.getId());
					if (data.getLevel_status() == 0) {
						intent.putExtra("data", JSON.toJSONString(data));
					} else {
						intent.putExtra("data", JSON.toJSONString(data));
					}
					startActivity(intent);
				} else {
					Intent intent = new Intent(this.getApplicationContext(),
							BindBuyerDetailTaojinqiActivity.class);
					intent.putExtra("plat", mPlat);
					intent.putExtra("data", JSON.toJSONString(data));
					startActivity(intent);
				}
			} else {
				goBindBuyerDetailActivity(data);
			}
		} else if (mPlat == 3) {
			if (data.getStatus() == 1) {
				if (data.getLevel_status() == 2) {
					Intent intent = new Intent(this.getApplicationContext(),
							BindBuyerDetailReadActivity.class);
					intent.putExtra("plat", mPlat);
					intent.putExtra("data", JSON.toJSONString(data));
					startActivity(intent);
				} else if (data.getLevel_status() != 4
						&& data.getLevel_status() != 5) {
					Intent intent = new Intent(this.getApplicationContext(),
							BindBuyerDetailAdditionalActivity.class);
					intent.putExtra("hb_status", data.getHb_status());
					intent.putExtra("credit_status", data.getLevel_status());
					intent.putExtra("id", data.getId());
					if (data.getLevel_status() == 0) {
						intent.putExtra("data", JSON.toJSONString(data));
					} else {
						intent.putExtra("data", JSON.toJSONString(data));
					}
					startActivity(intent);
				} else {
					Intent intent = new Intent(this.getApplicationContext(),
							BindBuyerDetailTaojinqiActivity.class);
					intent.putExtra("plat", mPlat);
					intent.putExtra("data", JSON.toJSONString(data));
					startActivity(intent);
				}
			} else {
				goBindBuyerDetailActivity(data);
			}
		} else {
			// For any other platform, status 1 opens BindBuyerDetailReadActivity and every other
			// status except 3 opens the edit form.
			if (data.getStatus() == 1) {
				Intent intent = new Intent(this.getApplicationContext(),
						BindBuyerDetailReadActivity.class);
				intent.putExtra("plat", mPlat);
				intent.putExtra("data", JSON.toJSONString(data));
				startActivity(intent);
			} else {
				goBindBuyerDetailActivity(data);
			}
		}
	}

	// Opens BindBuyerDetailActivity in edit mode, with isfromnew false where the add button passes
	// true. Each account field is copied into its own extra, while the other screens get the whole
	// account as one JSON string.
	private void goBindBuyerDetailActivity(BuyerData data) {
		Intent intent = new Intent(this.getApplicationContext(),
				BindBuyerDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("isfromnew", false);
		intent.putExtra("id", data.getId());
		intent.putExtra("buyerid", data.getTbuser());
		intent.putExtra("person", data.getReceivename());
		intent.putExtra("mobile", data.getTel());
		intent.putExtra("province", data.getProvince());
		intent.putExtra("city", data.getCity());
		intent.putExtra("county", data.getCounty());
		intent.putExtra("address", data.getAddress());
		intent.putExtra("plat", mPlat);
		intent.putExtra("status", data.getStatus());
		intent.putExtra("audit_img", data.getAudit_img());
		intent.putExtra("sexy", data.getSex());
		intent.putExtra("age", data.getAge());
		intent.putExtra("birth", data.getBirthday());
		intent.putExtra("credit", data.getTblevel());
		intent.putExtra("tbhisorderid", data.getTbhisorderid());
		intent.putExtra("category", data.getTbcategory());
		intent.putExtra("taojinqi", data.getTaojinqi_val());
		intent.putExtra("imgTaojinQiUrl", data.getTaojinqi_img());

		startActivity(intent);
	}
}
