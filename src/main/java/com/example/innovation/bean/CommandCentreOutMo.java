/*
 * A two-level serializable container. The outer object holds a single rows object, which carries
 * three integer counts and a list of CommandCentreMo entries.
 */
package com.example.innovation.bean;

import com.example.innovation.bean.task.CommandCentreMo;

import java.io.Serializable;
import java.util.List;

/**
 * 指挥中心实体类外层
 */

public class CommandCentreOutMo implements Serializable {
    public CommandCentreInMo rows;

    public static class CommandCentreInMo implements Serializable {
        public int assignmentCount;
        public int assignmentOrgCount;
        public int assignmentSupCount;
        public List<CommandCentreMo> list;
    }

}
