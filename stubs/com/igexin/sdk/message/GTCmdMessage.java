// Stand-in for GeTui's GTCmdMessage: the answer to a command such as setting tags.
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final String clientId;
    private final int action;

    public GTCmdMessage(String clientId, int action) {
        this.clientId = clientId;
        this.action = action;
    }

    public String getClientId() {
        return clientId;
    }

    public int getAction() {
        return action;
    }
}
