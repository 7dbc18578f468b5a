/*
 * Holds four public fields and no methods; id and status default to 0.
 */
package com.example.innovation.bean.task;

public class RandomTaskMo {

    public long id;
    public String taskName;
    public String supervisionName;
    public int status;
}
