/*
 * Result wrapper that adds a list of ConnectedUserData, named userlist, to BaseResult.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class ConnectedUserResult extends BaseResult {
    /**
     * Null until setUserlist runs, so callers must check it before iterating.
     */
    private List<ConnectedUserData> userlist;

    public List<ConnectedUserData> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<ConnectedUserData> userlist) {
        this.userlist = userlist;
    }
}
