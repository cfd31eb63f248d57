/*
 * Stand-in for the maker's repackaged Glide (com.baijiayun.glide), which no registry serves
 * (see README, stubs/). Each member hands on to the real Glide, com.github.bumptech.glide:glide.
 */
package com.baijiayun.glide.request.transition;

/**
 * How a resource appears on its target. Nothing here uses one: targets get null.
 */
public interface Transition<R> {
}
