/*
 * Plain bean for one novice task, holding taskid, status, sign, taskname, weburl, taskimg and
 * score, each with a getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * A novice task; sign 1 is a task done on a web page.
 */
public class NewHandData {
    private int taskid;
    private int status;
    private int sign;
    private String taskname;
    /**
     * weburl goes with sign 1, the web-page kind of task; this class does not check that the two
     * agree.
     */
    private String weburl;
    private String taskimg;
    private int score;

    public int getTaskid() {
        return taskid;
    }

    public void setTaskid(int taskid) {
        this.taskid = taskid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getTaskimg() {
        return taskimg;
    }

    public void setTaskimg(String taskimg) {
        this.taskimg = taskimg;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
