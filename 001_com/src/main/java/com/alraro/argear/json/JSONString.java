/*
 * Declares a single String-returning method, toJSONString, for types to implement.
 */
package com.alraro.argear.json;

public interface JSONString {
    String toJSONString();
}
