package com.velvivan.hzm.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.data.UptokenResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Fetches an upload token (u!getqiniutoken.htm) as soon as it is made. getUpToken() stays null
 * until the answer arrives; getVisite() is the address prefix of the uploaded files.
 */
public class UpTokenHelper {

    private Context mContext;
    private int mType;
    private String upToken;
    private String visite;

    /**
     * @param type 0 for account pictures (avatar, ID card, buyer accounts), 1 for task pictures
     */
    public UpTokenHelper(Context context, int type) {
        mContext = context;
        mType = type;
        requestUpToken();
    }

    private void requestUpToken() {
        OkHttpNetManager.getInstance().requestUptoken(mType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                try {
                    UptokenResult result = JSON.parseObject(response, UptokenResult.class);
                    if (result != null && result.isSuccess()) {
                        upToken = result.getUptoken();
                        visite = result.getPath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public String getUpToken() {
        return upToken;
    }

    public String getVisite() {
        return visite;
    }
}
