/*
 * Adds four rule texts, msg1 to msg4, to the status and msg inherited from BaseResult, each with a
 * getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * Rule texts of one rule type (sys!getrulemsg.htm).
 */
public class RulemsgResult extends BaseResult {
    /**
     * These four fields are separate from the inherited msg, so getMsg still returns the reply's
     * status text, not a rule.
     */
    private String msg1;
    private String msg2;
    private String msg3;
    private String msg4;

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public String getMsg4() {
        return msg4;
    }

    public void setMsg4(String msg4) {
        this.msg4 = msg4;
    }
}
