package com.ironsource.sdk.cache;

import java.io.File;

/** Stand-in for the IronSource SDK's cached file: a file, named by getName(). */
public class CacheFile extends File {

    public CacheFile(String path) {
        super(path);
    }
}
