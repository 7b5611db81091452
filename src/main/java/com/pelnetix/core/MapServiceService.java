/*
 * Defines argument and response pairs for map service lookups as static nested classes. Each
 * response extends CoreResponseBase and returns a single Value. UserResponse and DomainResponse
 * return one AGSMapService, and the other five responses return AGSServices. The argument classes
 * are field-only holders, so any field a caller leaves unset stays null.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class MapServiceService
{
    public static class All {
        public ArrayList<GISServiceType> Types;
    }

    /**
     * All four ids are boxed Integers, so any of them can be left null.
     */
    public static class Configuration {
        public Integer UserId;
        public Integer GroupId;
        public Integer MapServiceId;
        public Integer DomainId;
    }

    /**
     * Declares no fields, so the request carries only its type.
     */
    public static class User {
    }

    public static class Domain {
        public Integer DomainId;

    }

    /**
     * The work order is named by a String id, while ServiceRequestConfiguration and
     * InspectionConfiguration take Integer ids.
     */
    public static class WorkOrderConfiguration {
        public String WorkOrderId;
    }

    public static class ServiceRequestConfiguration {
        public Integer RequestId;
    }

    public static class InspectionConfiguration {
        public Integer InspectionId;
    }

    public static class AllResponse
        extends CoreResponseBase
    {
        public AGSServices Value;
    }

    public static class ConfigurationResponse
        extends CoreResponseBase
    {
        public AGSServices Value;
    }

    public static class UserResponse
        extends CoreResponseBase
    {
        public AGSMapService Value;
    }

    public static class DomainResponse
        extends CoreResponseBase
    {
        public AGSMapService Value;
    }

    public static class WorkOrderConfigurationResponse
        extends CoreResponseBase
    {
        public AGSServices Value;
    }

    public static class ServiceRequestConfigurationResponse
        extends CoreResponseBase
    {
        public AGSServices Value;
    }

    public static class InspectionConfigurationResponse
        extends CoreResponseBase
    {
        public AGSServices Value;
    }

}
