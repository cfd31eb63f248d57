/*
 * Stand-in for the maker's network library com.baijiayun.network, which no registry serves
 * (see README, stubs/). Only the members this library calls; the HTTP work is OkHttp's.
 */
package com.baijiayun.network;

/**
 * A failed HTTP call: the status (or error) code and its message.
 */
public class HttpException extends Exception {
    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
