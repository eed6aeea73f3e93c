/*
 * Carries name, code, type, message and url on top of the status and msg inherited from
 * BaseResult, each with a getter and setter.
 */
package com.velvivan.hzm.data;

/**
 * Reply of sys!version.htm. type 0 offers the update, 1 forces it, 2 never prompts.
 */
public class CheckVersionResult extends BaseResult {
    private String name;
    private int code;
    private int type;
    /**
     * message is a separate field from the msg inherited from BaseResult, so the two can hold
     * different text.
     */
    private String message;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
