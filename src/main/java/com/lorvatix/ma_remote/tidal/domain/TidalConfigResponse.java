package com.lorvatix.ma_remote.tidal.domain;

/**
 * Reply of the device's getTidalConfig and setTidalConfig calls. No field of it is read.
 */
public class TidalConfigResponse {
}
