/*
 * Request and response pairs for reading employees. ById takes one EmployeeSid, ByIds takes a list
 * and All takes nothing. Each response returns EmployeeBase data in Value, beside the inherited
 * Status and Message.
 */
package com.pelnetix.core;

import java.util.ArrayList;

/**
 * Service for managing Employee information
 */
public class EmployeeService {

    public static class ById {

        public Integer EmployeeSid;
    }

    public static class ByIdResponse extends CoreResponseBase {

        public EmployeeBase Value;
    }

    public static class ByIds {

        public ArrayList<Integer> EmployeeSids;
    }

    public static class ByIdsResponse extends CoreResponseBase {

        public ArrayList<EmployeeBase> Value;
    }

    public static class AllResponse extends CoreResponseBase {

        public ArrayList<EmployeeBase> Value;
    }

    public static class All {

        // empty payload
    }

}
