package com.example.innovation.interfaces;

/**
 * A callback with one value.
 */
public interface F1<T> {
    void fun(T t);
}
