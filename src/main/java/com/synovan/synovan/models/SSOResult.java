package com.synovan.synovan.models;

import c.c.b.x.c_2;

import f.p.d.i_2;

public final class SSOResult {

    @c_2("Success")
    private final boolean success;

    @c_2("URL")
    private final String url;

    /**
     * The url is passed to the check, while success is a plain boolean.
     */
    public SSOResult(boolean success, String url) {
        i_2.e(url, "url");
        this.success = success;
        this.url = url;
    }

    public final boolean getSuccess() {
        return success;
    }

    public final String getUrl() {
        return url;
    }
}
