package com.lorvatix.ma_remote.common.http;

import java.io.IOException;

/**
 * A response that could not be turned into the expected result, with the app's error code
 * (e.g. "-100") and a message for the user.
 */
public class BusinessException extends IOException {

    /**
     * An app error code as text, such as "-100", not an HTTP status.
     */
    private final String code;

    public BusinessException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
