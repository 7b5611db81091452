/*
 * Defines argument and response pairs for material lookups. The three list lookups return an
 * ArrayList of MaterialBase, and ById returns a single MaterialBase.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class MaterialService
{
    /**
     * Declares no fields, so the request carries only its type.
     */
    public static class All {

    }

    public static class ByStoreroom {
        public String Storeroom;
    }

    public static class ByIds {
        public ArrayList<Integer> MaterialSids;
    }

    /**
     * Takes one sid, while ByIds takes a list of them.
     */
    public static class ById {
        public Integer MaterialSid;
    }

    public static class AllResponse
        extends CoreResponseBase
    {
        public ArrayList<MaterialBase> Value;
    }

    public static class ByStoreroomResponse
        extends CoreResponseBase
    {
        public ArrayList<MaterialBase> Value;
    }

    public static class ByIdsResponse
        extends CoreResponseBase
    {
        public ArrayList<MaterialBase> Value;
    }

    public static class ByIdResponse
        extends CoreResponseBase
    {
        public MaterialBase Value;
    }

}
