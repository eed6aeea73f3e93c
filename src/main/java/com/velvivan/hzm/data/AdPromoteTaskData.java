/*
 * A bean for a promotion task, carrying pictures, description, cover image, id, name, reward, link
 * and download address. Each getter returns its field and each setter stores its argument without
 * checks, so null passes through unchanged. It extends BaseData, but these setters never call
 * notifyPropertyChanged, so they do not notify data-binding listeners.
 */
package com.velvivan.hzm.data;

//推广任务
public class AdPromoteTaskData extends BaseData{

    /**
     * Three separate picture fields rather than a list, so another picture would need another
     * field and another getter and setter pair.
     */
    private String pic_1;
    private String pic_2;
    private String pic_3;

    public String getPic_3() {
        return pic_3;
    }

    public void setPic_3(String pic_3) {
        this.pic_3 = pic_3;
    }

    public String getPic_1() {
        return pic_1;
    }

    public void setPic_1(String pic_1) {
        this.pic_1 = pic_1;
    }

    public String getPic_2() {
        return pic_2;
    }

    public void setPic_2(String pic_2) {
        this.pic_2 = pic_2;
    }

    private String description;

    private String imgfmurl;

    private int id;

    private String adname;

    /**
     * Stored as an int, so this reward can only hold whole numbers.
     */
    private int usergetmoney;

    private String pic;

    private String linkurl;

    private String downurl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgfmurl() {
        return imgfmurl;
    }

    public void setImgfmurl(String imgfmurl) {
        this.imgfmurl = imgfmurl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public int getUsergetmoney() {
        return usergetmoney;
    }

    public void setUsergetmoney(int usergetmoney) {
        this.usergetmoney = usergetmoney;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }
}
