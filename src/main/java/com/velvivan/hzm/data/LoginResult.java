/*
 * Adds the UserData of the reply to the status and msg inherited from BaseResult.
 */
package com.velvivan.hzm.data;

/**
 * Reply of u!login.htm and u!getUser.htm.
 */
public class LoginResult extends BaseResult {
    private UserData user;

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }
}
