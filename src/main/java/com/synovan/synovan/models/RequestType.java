package com.synovan.synovan.models;

import c.c.b.x.c_2;

/**
 * List of current request type
 */
public enum RequestType {
    /**
     * Annotated values match declaration order, so each ordinal equals its value.
     */
    @c_2("0") SESSION,
    @c_2("1") APP_ELEVATION
}
