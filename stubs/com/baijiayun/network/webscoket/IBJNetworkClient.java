/*
 * Stand-in for the maker's network library com.baijiayun.network, which no registry serves
 * (see README, stubs/). Only the members this library calls; the HTTP work is OkHttp's.
 */
package com.baijiayun.network.webscoket;

/**
 * The connection a server message arrived on. The library only passes it along.
 */
public interface IBJNetworkClient {
}
