/*
 * Plain bean for one withdrawal record, holding its time, status, reason, bank name and account,
 * money and restmoney. It also has getStatusString, which turns the status code into a Chinese
 * label.
 */
package com.velvivan.hzm.data;

/**
 * One withdrawal: status 0 pending, 1 paid, 2 refused (reason says why).
 */
public class MoneyOutData {
    private String itime;
    private int status;
    private String reason;
    private String bankname;
    private String bankaccount;
    private double money;
    private double restmoney;

    /**
     * Only the three known codes map to a label. Any other value, say 3, gives an empty string,
     * not null, so the result can go straight to a TextView without a null check.
     */
    public String getStatusString() {
        if (status == 0)
            return "处理中";
        else if (status == 1)
            return "已到账";
        else if (status == 2)
            return "已拒绝";
        else
            return "";
    }

    public String getItime() {
        return itime;
    }

    public void setItime(String itime) {
        this.itime = itime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getRestmoney() {
        return restmoney;
    }

    public void setRestmoney(double restmoney) {
        this.restmoney = restmoney;
    }
}
