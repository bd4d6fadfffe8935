package com.lorvatix.ma_remote.tidal.domain;

/**
 * Reply of the device's own endpoints that carry no data; only success or failure matters.
 */
public class MAEmptyResponse {
}
