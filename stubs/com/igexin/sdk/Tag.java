// Stand-in for GeTui's Tag (GeTui push SDK, not served by Maven Central): one push tag name.
package com.igexin.sdk;

public class Tag {

    private String name;

    public Tag() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
