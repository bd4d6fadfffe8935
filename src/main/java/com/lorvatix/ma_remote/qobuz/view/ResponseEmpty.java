/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lorvatix.ma_remote.qobuz.view;

public class ResponseEmpty {
}
