/*
 * Stand-in for the maker's repackaged Glide (com.baijiayun.glide), which no registry serves
 * (see README, stubs/). Each member hands on to the real Glide, com.github.bumptech.glide:glide.
 */
package com.baijiayun.glide.load;

/**
 * Where a resource came from; the same constants as Glide's own DataSource.
 */
public enum DataSource {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
