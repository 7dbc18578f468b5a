/*
 * A FileProvider subclass whose onCreate just defers to the parent.
 */
package com.example.innovation.common;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        return super.onCreate();
    }


}
