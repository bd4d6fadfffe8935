package com.lorvatix.ma_remote.tidal.base;

//"{}"
public class ResponseEmpty {
}
