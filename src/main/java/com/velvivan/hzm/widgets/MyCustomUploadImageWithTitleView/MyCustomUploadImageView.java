/*
 * Image view for one upload slot. It shows a placeholder until it is given an image URL, then
 * loads that URL and lets a tap open the image full screen. When the slot is empty, a tap opens
 * the system image picker, but only if changing is allowed and an upload token is present. The id
 * serves as the view id, the viewer's position id and the picker request code. The context must be
 * an Activity, because both click paths cast it to start activities.
 */
package com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.ViewPagerActivity;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public class MyCustomUploadImageView extends ImageView {

    Context context;

    ImageData imageData;

    /**
     * Only a non-empty URL passed to setImageUrl replaces this value.
     */
    String imageUrl = "";        // 记录展示的url
    String title = "";           // 图片的标题
    int id = -1;              // 去找id，good
    Boolean clickToSeeBig = true;// 是否允许点击来看大图
    Boolean canChangeImg= false;   // 是否允许更换照片的时候

    int holderPic = R.drawable.zcrw_shangchuantupian;   // 没有图片资源的时候，使用的图片


    UpTokenHelper upTokenHelper;
    public void setUpTokenHelper(UpTokenHelper upTokenHelper) {
        this.upTokenHelper = upTokenHelper;
    }

    public MyCustomUploadImageView(Context context, String title, int id, int holderPic) {
        this(context, title, id, holderPic, "");
    }

    public MyCustomUploadImageView(Context context, String title, int id, int holderPic, String imgUrl) {
        super(context, null, 0);
        this.context = context;

        this.title = title;
        this.id = id;
        // initView reads id to set the view id, so id must be assigned first.
        initView();

        // A holderPic of -1 keeps the default placeholder drawable.
        if (holderPic != -1) {
            this.holderPic = holderPic;
        }
        setImageResource(this.holderPic);

        // Runs after the placeholder is shown, so an empty URL leaves the placeholder up and only
        // installs the pick listener.
        setImageUrl(imgUrl);
    }

    private void initView() {
        setId(id);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }


    /**
     * Disabled while uploading so taps are ignored until setImageUrl or setUploadFailed enables
     * the view again.
     */
    public void setUploading() {
        setEnabled(false);
        this.setImageResource(R.drawable.uploadoverloading);
    }

    public void setUploadFailed() {
        setEnabled(true);
        this.setImageResource(R.drawable.zcrw_tupianshangchuangshibai);
    }

    public void setImageUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            this.setOnClickListener(PickPhotoListener);
        } else {
            this.imageUrl = imageUrl;

            ImageLoader.getInstance().displayImage(imageUrl, this, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
            setEnabled(true);
            // clickToSeeBig is read only here, so setClickToSeeBig must be called before
            // setImageUrl to take effect.
            if (clickToSeeBig) {
                this.setOnClickListener(SeeBigImgListener);
            }
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private OnClickListener SeeBigImgListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(imageUrl)) {
                // start img view
                Intent intent = new Intent(context, ViewPagerActivity.class);

                intent.putExtra("currentPositionId", id);
                // The viewer gets a one-image set: map key 0 and array index 0 both describe this
                // image.
                HashMap<Integer, ImgData> mAllImgMap = new HashMap<Integer, ImgData>();
                mAllImgMap.put(0, new ImgData(id, title, "查看"));
                String[] mAllImgUris = new String[1];
                mAllImgUris[0] = imageUrl;

                intent.putExtra("imgdatas", mAllImgMap);
                intent.putExtra("urls", mAllImgUris);

                intent.putExtra("canchangeimg",canChangeImg);
                ((Activity) context).startActivity(intent);
            }
        }
    };


    private OnClickListener PickPhotoListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            pickOnePhoto();
        }
    };

    public void pickOnePhoto() {
        // Does nothing when changing is disallowed, which is the default.
        if (canChangeImg) {
            // Without a helper or a non-empty token the picker is not opened and a short toast
            // asks the user to retry later.
            if (upTokenHelper == null || TextUtils.isEmpty(upTokenHelper.getUpToken())) {
                Util.displayToastShort(context, "请稍后再试");
            } else {
                // The request code is the view id, so the host Activity's onActivityResult can
                // tell which slot the chosen image belongs to.
                Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                localIntent.setType("image/*");
                Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
                ((Activity) context).startActivityForResult(localIntent2, id);
            }
        }
    }




    public Boolean getClickToSeeBig() {
        return clickToSeeBig;
    }

    public void setClickToSeeBig(Boolean clickToSeeBig) {
        this.clickToSeeBig = clickToSeeBig;
    }

    public Boolean getCanChangeImg() {
        return canChangeImg;
    }

    public void setCanChangeImg(Boolean canChangeImg) {
        this.canChangeImg = canChangeImg;
    }


}
