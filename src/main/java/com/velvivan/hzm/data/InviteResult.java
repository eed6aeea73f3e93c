/*
 * Result wrapper adding one InviteData object, null until setInvitedata runs, to BaseResult.
 */
package com.velvivan.hzm.data;

public class InviteResult extends BaseResult {
    private InviteData invitedata;

    public InviteData getInvitedata() {
        return invitedata;
    }

    public void setInvitedata(InviteData invitedata) {
        this.invitedata = invitedata;
    }
}
