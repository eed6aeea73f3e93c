/*
 * Holds a single platform code; unlike the result types beside it, it does not extend BaseResult.
 */
package com.velvivan.hzm.data;

public class ChatServiceResult {
    private int plat;

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }
}
