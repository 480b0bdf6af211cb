package com.lorlador.lorlador;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;

/**
 * Robolectric's Os.dup answers null, so ExifInterface(FileDescriptor) fails on a picked or captured
 * photo; a device gives a usable descriptor of the same file. Named in robolectric.properties.
 */
@Implements(android.system.Os.class)
public class ShadowOsDup {

    @Implementation
    protected static FileDescriptor dup(FileDescriptor fd) {
        return fd;
    }
}
