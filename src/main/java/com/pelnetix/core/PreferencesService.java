/*
 * Pairs a user preferences lookup, keyed by DomainId and EmployeeSid, with a response that returns
 * one UserPreferences.
 */
package com.pelnetix.core;

public class PreferencesService
{
    public static class User {
        public Integer DomainId;
        public Integer EmployeeSid;
    }

    public static class UserResponse
        extends CoreResponseBase
    {
        public UserPreferences Value;
    }
}
