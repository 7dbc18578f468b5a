/*
 * Generic single-method callback that receives one result value of type T.
 */
package com.evdevel.listener;

public interface F<T> {
    void fun(T rst);
}
