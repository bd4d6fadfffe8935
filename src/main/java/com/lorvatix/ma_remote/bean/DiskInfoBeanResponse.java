package com.lorvatix.ma_remote.bean;

/**
 * Reply of the delNas and umountDisk calls. Callers only need the call to succeed and read no
 * field of it.
 */
public class DiskInfoBeanResponse {
}
